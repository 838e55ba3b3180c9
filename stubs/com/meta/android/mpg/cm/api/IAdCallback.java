/*
 * Stand-in for the ad platform's SDK, which can't be had here: the ad callbacks.
 */
package com.meta.android.mpg.cm.api;

public interface IAdCallback {

    interface IVideoIAdCallback {

        void onAdShow();

        void onAdShowFailed(int code, String msg);

        void onAdClick();

        void onAdClose();

        void onAdClickSkip();

        void onAdClose(Boolean finish);

        void onAdReward();
    }
}
