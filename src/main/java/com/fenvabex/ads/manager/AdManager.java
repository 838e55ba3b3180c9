package com.fenvabex.ads.manager;

/**
 * The ad rules and switches. This app has no rules server, so the rules are the registered
 * defaults and the switches stay on.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private InterstitialRulesBean interstitialRules;
    private RewardedAdRulesBean rewardedAdRules;

    public static AdManager get() {
        return INSTANCE;
    }

    public void setDefaultInterstitialRules(InterstitialRulesBean interstitialRules) {
        this.interstitialRules = interstitialRules;
    }

    public void setDefaultRewardedAdRules(RewardedAdRulesBean rewardedAdRules) {
        this.rewardedAdRules = rewardedAdRules;
    }

    public InterstitialRulesBean getInterstitialRules() {
        return interstitialRules;
    }

    public RewardedAdRulesBean getRewardedAdRules() {
        return rewardedAdRules;
    }

    public boolean isEnableRewardedAd() {
        return true;
    }

    public boolean isEnableInterstitialAd() {
        return true;
    }
}
