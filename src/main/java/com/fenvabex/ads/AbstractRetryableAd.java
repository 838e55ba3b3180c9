package com.fenvabex.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * An ad that checks its cache again a while after a failure.
 */
public abstract class AbstractRetryableAd {

    private static final long RETRY_DELAY_MILLIS = 10_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable retry = this::doCacheCheck;

    public abstract void doCacheCheck();

    protected void startRetry() {
        handler.removeCallbacks(retry);
        handler.postDelayed(retry, RETRY_DELAY_MILLIS);
    }

    protected void cancelRetry() {
        handler.removeCallbacks(retry);
    }
}
