package com.fenvabex.ads;

import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.ads.manager.InterstitialRulesBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The cloud-controlled interstitial: picks among its ads by the rules' priority list, once the
 * cool-down is over.
 */
public class InterstitialMultipleAd {

    private final InterstitialRulesBean rules = AdManager.get().getInterstitialRules();
    private final CDCalculator cdCalculator = new CDCalculator(rules);
    private final Map<String, IGameInterstitial> ads = new HashMap<>();

    public void addAdElement(String key, IGameInterstitial ad) {
        ads.put(key, ad);
        ad.setCDCalculator(cdCalculator);
    }

    public boolean isInterstitialReady() {
        return getReadyAd() != null;
    }

    public void showInterstitial() {
        IGameInterstitial ad = getReadyAd();
        if (ad != null) {
            ad.showInterstitial();
        }
    }

    /**
     * The first ready ad of the priority list (keys separated by commas), or null while cooling down.
     */
    private IGameInterstitial getReadyAd() {
        if (!cdCalculator.isCoolDownOver()) {
            return null;
        }
        for (String key : rules.getInterPriority().split(",")) {
            IGameInterstitial ad = ads.get(key.trim());
            if (ad != null && ad.isInterstitialReady()) {
                return ad;
            }
        }
        return null;
    }
}
