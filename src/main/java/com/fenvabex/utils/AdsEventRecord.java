/*
 * Counts exposures and stamps wall-clock exposure times per ad type in the "ads_event_record"
 * preferences, so ModuleProvider must hold the application before any call.
 */
package com.fenvabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvabex.modules.ModuleProvider;

/**
 * Ad exposure counts and last exposure times by ad type, kept in the application's preferences.
 */
public class AdsEventRecord {

    private static final AdsEventRecord INSTANCE = new AdsEventRecord();

    public static AdsEventRecord get() {
        return INSTANCE;
    }

    /**
     * Reads the old count and then writes it plus one, so "interstitial" goes from 3 to 4; apply
     * updates the in-memory value at once and the next read sees it.
     */
    public void recordAdExposureCount(String type) {
        getPreferences().edit().putInt(type + "_exposure_count", getAdExposureCount(type) + 1).apply();
    }

    public int getAdExposureCount(String type) {
        return getPreferences().getInt(type + "_exposure_count", 0);
    }

    /**
     * Milliseconds since the epoch, so the time follows the device clock.
     */
    public void recordAdLastExposureTime(String type) {
        getPreferences().edit().putLong(type + "_last_exposure_time", System.currentTimeMillis()).apply();
    }

    private SharedPreferences getPreferences() {
        return ModuleProvider.get().getApplication()
                .getSharedPreferences("ads_event_record", Context.MODE_PRIVATE);
    }
}
