package com.fenvabex.modules;

import android.app.Activity;
import android.app.Application;

import com.fenvabex.ads.AbstractGameAdsModule;

/**
 * Holds what the app's start hands over: the application, the current activity and the ads module
 * that the game calls.
 */
public class ModuleProvider {

    private static final ModuleProvider INSTANCE = new ModuleProvider();

    private Application application;
    private Activity activity;
    private AbstractGameAdsModule adsModule;

    public static ModuleProvider get() {
        return INSTANCE;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public AbstractGameAdsModule getAdsModule() {
        return adsModule;
    }

    public void setAdsModule(AbstractGameAdsModule adsModule) {
        this.adsModule = adsModule;
    }
}
