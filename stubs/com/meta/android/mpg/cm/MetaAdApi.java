/*
 * Stand-in for the ad platform's SDK, which can't be had here. It keeps whether the last init had
 * an app key and plays a video ad at once, without showing anything.
 */
package com.meta.android.mpg.cm;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {

    private static final int CODE_NOT_INIT = 1;
    private static final int CODE_NO_APP_KEY = 2;
    private static final int CODE_NO_NETWORK = 3;
    private static final int SDK_VERSION = 1;

    private static final MetaAdApi INSTANCE = new MetaAdApi();

    private Application application;
    private boolean initialised;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Application application, String appKey, InitCallback callback) {
        this.application = application;
        initialised = !TextUtils.isEmpty(appKey);
        if (initialised) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(CODE_NO_APP_KEY, "app key is empty");
        }
    }

    public boolean isInSupportVersion(int version) {
        return version <= SDK_VERSION;
    }

    public void showVideoAd(int adId, IAdCallback.IVideoIAdCallback callback) {
        if (!initialised) {
            callback.onAdShowFailed(CODE_NOT_INIT, "sdk not initialised");
            return;
        }
        NetworkInfo network = ((ConnectivityManager) application
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            callback.onAdShowFailed(CODE_NO_NETWORK, "no network for ad " + adId);
            return;
        }
        callback.onAdShow();
        callback.onAdReward();
        callback.onAdClose();
    }
}
