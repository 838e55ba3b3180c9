package com.fenvabex.ads;

/**
 * The game's ad calls; a channel's module fills them in.
 */
public abstract class AbstractGameAdsModule {

    public void onApplicationCreate() {
    }

    public void onActivityCreate() {
    }

    protected abstract boolean isRewardedAdReady();

    protected abstract void showRewardedAd();

    protected abstract boolean isInterstitialReady();

    /**
     * The promote interstitial when it shows, else the cloud-controlled one.
     */
    protected void showInterstitial(int type) {
        if (!showPromoteInterstitial(type)) {
            showMonetizeInterstitial(type);
        }
    }

    protected abstract void showMonetizeInterstitial(int type);

    protected abstract boolean showPromoteInterstitial(int type);

    protected abstract boolean bannerIsShown();

    protected abstract String getBannerSize();

    protected abstract void hideBanner();

    protected abstract void showBanner(String horizontalAlign);
}
