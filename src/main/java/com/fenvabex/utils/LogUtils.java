/*
 * Writes debug messages to Logcat under the fixed tag "LogUtils".
 */
package com.fenvabex.utils;

import android.util.Log;

public class LogUtils {

    public static final String TAG = "LogUtils";

    public static void D(String msg) {
        Log.d(TAG, msg);
    }
}
