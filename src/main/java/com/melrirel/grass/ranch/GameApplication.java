/*
 * At process start, registers the application and initialises LmHelper, then creates, registers
 * and starts the X233 ads module.
 */
package com.melrirel.grass.ranch;

import android.app.Application;

import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.x233ads.X233GameAdsModule;
import com.zenbevio.lm.LmHelper;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes first because MetaDataUtils, NetworkUtils, ToastUtils and AdsEventRecord all get
        // the application from ModuleProvider.
        ModuleProvider.get().setApplication(this);
        LmHelper.init(this);
        X233GameAdsModule adsModule = new X233GameAdsModule();
        ModuleProvider.get().setAdsModule(adsModule);
        adsModule.onApplicationCreate();
    }
}
