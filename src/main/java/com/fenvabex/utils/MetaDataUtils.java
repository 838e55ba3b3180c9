package com.fenvabex.utils;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fenvabex.modules.ModuleProvider;

/**
 * Reads the application's manifest meta-data.
 */
public class MetaDataUtils {

    /**
     * The value as a String, whatever type aapt stored it as; null when missing.
     */
    public static String getValueCaseToString(String key) {
        Object value = getMetaData().get(key);
        return value == null ? null : value.toString();
    }

    /**
     * The value as an int; 0 when missing.
     */
    public static int getIntValue(String key) {
        return getMetaData().getInt(key);
    }

    private static Bundle getMetaData() {
        Application app = ModuleProvider.get().getApplication();
        try {
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }
}
