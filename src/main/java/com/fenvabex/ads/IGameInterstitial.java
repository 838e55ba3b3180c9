/*
 * An interstitial source that InterstitialMultipleAd picks; it shares that picker's cool-down
 * calculator.
 */
package com.fenvabex.ads;

public interface IGameInterstitial {

    void showInterstitial();

    boolean isInterstitialReady();

    void setCDCalculator(CDCalculator cdCalculator);

    void destroyInterstitial();
}
