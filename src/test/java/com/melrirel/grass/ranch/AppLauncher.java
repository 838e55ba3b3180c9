package com.melrirel.grass.ranch;

import com.fenvabex.x233ads.AdsId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as Android would and prints its log (README: start the app).
 * Surefire's default includes leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("AdsId: APP_KEY=" + AdsId.APP_KEY + ", BANNER_ID=" + AdsId.BANNER_ID
                + ", VIDEO_INTER_ID=" + AdsId.VIDEO_INTER_ID + ", VIDEO_REWARDED_ID=" + AdsId.VIDEO_REWARDED_ID);
    }
}
