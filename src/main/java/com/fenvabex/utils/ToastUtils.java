/*
 * Shows a short toast of a string resource on the application context.
 */
package com.fenvabex.utils;

import android.widget.Toast;

import com.fenvabex.modules.ModuleProvider;

public class ToastUtils {

    public static void show(int resId) {
        Toast.makeText(ModuleProvider.get().getApplication(), resId, Toast.LENGTH_SHORT).show();
    }
}
