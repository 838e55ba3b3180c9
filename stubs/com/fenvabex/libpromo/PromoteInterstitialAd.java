/*
 * Stand-in for the cross-promotion ad library, which can't be had here: loading makes the ad
 * loaded at once, and showing it opens a plain dialog on the activity.
 */
package com.fenvabex.libpromo;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class PromoteInterstitialAd {

    private static final String TAG = "PromoteInterstitialAd";

    private final Activity activity;
    private IPromoteAdListener listener;
    private boolean loaded;

    public PromoteInterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void loadAd() {
        Log.d(TAG, "promote ad loading");
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setPromoteAdListener(IPromoteAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new AlertDialog.Builder(activity)
                .setTitle("More games")
                .setMessage("Try our other game!")
                .setPositiveButton("Play", (dialog, which) -> listener.onClick())
                .setOnDismissListener(dialog -> listener.onClose())
                .show();
        listener.onShown();
    }
}
