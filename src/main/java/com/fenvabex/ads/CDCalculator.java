package com.fenvabex.ads;

import android.os.SystemClock;

import com.fenvabex.ads.manager.InterstitialRulesBean;

/**
 * The interstitial cool-down: none before interFirstShowInterval seconds from the start, nor within
 * interShowInterval seconds after one finished playing.
 */
public class CDCalculator {

    private final InterstitialRulesBean rules;
    private long coolDownEnd;

    public CDCalculator(InterstitialRulesBean rules) {
        this.rules = rules;
        coolDownEnd = SystemClock.elapsedRealtime() + rules.getInterFirstShowInterval() * 1000L;
    }

    public boolean isCoolDownOver() {
        return SystemClock.elapsedRealtime() >= coolDownEnd;
    }

    public void refreshOnPlayFinish() {
        coolDownEnd = SystemClock.elapsedRealtime() + rules.getInterShowInterval() * 1000L;
    }
}
