/*
 * A rewarded ad that reports readiness, shows, and can be destroyed.
 */
package com.fenvabex.ads;

public interface IGameRewardedAd {

    boolean isRewardedAdReady();

    void showRewardedAd();

    void destroyRewardedAd();
}
