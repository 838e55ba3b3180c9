/*
 * The launcher activity registers itself, then tells the ads module that the activity was created.
 */
package com.melrirel.grass.ranch;

import android.app.Activity;
import android.os.Bundle;

import com.fenvabex.modules.ModuleProvider;

/**
 * The launcher activity, where the game runs.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before onActivityCreate so the module can find the current activity; the
        // module itself is there because Application.onCreate runs before any activity.
        ModuleProvider.get().setActivity(this);
        ModuleProvider.get().getAdsModule().onActivityCreate();
    }
}
