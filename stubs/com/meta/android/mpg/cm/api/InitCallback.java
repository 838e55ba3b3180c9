/*
 * Stand-in for the ad platform's SDK, which can't be had here: the init callback.
 */
package com.meta.android.mpg.cm.api;

public interface InitCallback {

    void onInitSuccess();

    void onInitFailed(int code, String msg);
}
