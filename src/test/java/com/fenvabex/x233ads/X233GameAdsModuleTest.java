/*
 * Starts the app under Robolectric before each test and drives the registered ads module as the
 * game would. Each test checks what reaches the game through the WJUtils stub's log, and also
 * toasts, alert dialogs, exposure counts and main-looper tasks. Time moves only when the main
 * looper is idled, and SystemClock.elapsedRealtime moves with it, so passSeconds is what ends
 * CDCalculator's cool-downs. The stub SDK calls its callbacks within showVideoAd, so the messages
 * from each show are logged before the call returns.
 */
package com.fenvabex.x233ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.utils.AdsEventRecord;
import com.fenvabex.utils.LogUtils;
import com.melrirel.grass.ranch.MainActivity;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import wj.utils.WJUtils;

/**
 * The game's calls on the module that the started app holds; what the game receives is what
 * WJUtils logs.
 */
@RunWith(RobolectricTestRunner.class)
public class X233GameAdsModuleTest {

    /**
     * The messages that one full rewarded play sends the game, in the order they arrive, each as
     * "what,arg,msg".
     */
    private static final List<String> REWARDED_PLAY = List.of("54,0,3", "53,0,3", "55,0,3");
    /**
     * The messages that one full monetize interstitial play sends the game.
     */
    private static final List<String> INTERSTITIAL_PLAY = List.of("119,0,2", "120,0,2");

    private Application app;
    private X233GameAdsModule module;

    @Before
    public void startApp() {
        // setup first creates the application, so GameApplication.onCreate and then
        // MainActivity.onCreate run before every test.
        Robolectric.buildActivity(MainActivity.class).setup();
        app = RuntimeEnvironment.getApplication();
        // The cast holds because GameApplication registers an X233GameAdsModule.
        module = (X233GameAdsModule) ModuleProvider.get().getAdsModule();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void passSeconds(int seconds) {
        // Advances the main looper's clock, which runs due delayed tasks and moves elapsedRealtime
        // forward for the cool-down checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void showInterstitials(int type, int times) {
        for (int i = 0; i < times; i++) {
            // Each call goes through AbstractGameAdsModule.showInterstitial, so the promote ad is
            // tried before the monetize one.
            module.showInterstitial(type);
        }
    }

    /** Makes the SDK lose its initialisation, as a failed init does. */
    private void uninitialiseSdk() {
        // An empty app key makes the stub's init set initialised to false and call onInitFailed;
        // the callbacks do nothing because only that state matters here.
        MetaAdApi.get().init(app, "", new InitCallback() {
            @Override
            public void onInitSuccess() {
            }

            @Override
            public void onInitFailed(int code, String msg) {
            }
        });
    }

    @Test
    public void startReadsManifestAndInitialisesSdk() {
        // The values the start is expected to leave in AdsId, followed by the init success message
        // that the module logs through LogUtils.
        assertEquals("x233a7c5e1d9", AdsId.APP_KEY);
        assertEquals(1001, AdsId.BANNER_ID);
        assertEquals(1002, AdsId.VIDEO_INTER_ID);
        assertEquals(1003, AdsId.VIDEO_REWARDED_ID);
        assertTrue(logs(LogUtils.TAG).contains("广告sdk初始化成功"));
        // The rules registered at start repeat the promote ad every six exposures.
        assertEquals(6, AdManager.get().getInterstitialRules().getPromoteAdShowTime());
    }

    @Test
    public void rewardedVideoSendsShowRewardAndClose() {
        assertTrue(module.isRewardedAdReady());
        module.showRewardedAd();
        assertEquals(REWARDED_PLAY, logs(WJUtils.TAG));
    }

    @Test
    public void adsInitialiseTheSdkAndShowAgainWhenItIsNotInitialised() {
        // 150 s ends the first-show cool-down, so after this only the SDK state decides whether an
        // interstitial plays.
        passSeconds(150);
        // Both shows still deliver a full play, so the module must re-initialise the SDK and show
        // again after a not-initialised failure.
        uninitialiseSdk();
        module.showRewardedAd();
        assertEquals(REWARDED_PLAY, logs(WJUtils.TAG));
        // Clears the log so the interstitial messages are compared on their own.
        ShadowLog.reset();
        uninitialiseSdk();
        module.showMonetizeInterstitial(3);
        assertEquals(INTERSTITIAL_PLAY, logs(WJUtils.TAG));
    }

    @Test
    public void rewardedVideoWithoutNetworkShowsToastAndRetries() {
        // With no active network, the stub SDK fails the show with its no-network code.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Nothing is scheduled beforehand, so a nonzero time afterwards proves the failed show
        // posted a delayed task.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        module.showRewardedAd();
        assertEquals(app.getString(R.string.notify_rewarded_video_network_error),
                ShadowToast.getTextOfLatestToast());
        // A failed show sends the game nothing.
        assertTrue(logs(WJUtils.TAG).isEmpty());
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void readyChecksWithoutAnApplicationDoNotInitialise() {
        // The new module is built with no application, so its activity callback and ready checks
        // must not start the SDK.
        ModuleProvider.get().setApplication(null);
        X233GameAdsModule noApplication = new X233GameAdsModule();
        noApplication.onActivityCreate();
        ShadowLog.reset();
        assertTrue(noApplication.isRewardedAdReady());
        assertFalse(noApplication.isInterstitialReady());
        assertFalse(logs(LogUtils.TAG).contains("sdk初始化"));
    }

    @Test
    public void adIdZeroShowsNothing() {
        // AdsId's fields are static and are read by later tests, so the finally block puts the
        // real ids back.
        int rewardedId = AdsId.VIDEO_REWARDED_ID;
        int interId = AdsId.VIDEO_INTER_ID;
        // With an id of 0, neither show may send anything to the game, even once the cool-down is
        // over.
        AdsId.VIDEO_REWARDED_ID = 0;
        AdsId.VIDEO_INTER_ID = 0;
        try {
            passSeconds(150);
            module.showRewardedAd();
            module.showMonetizeInterstitial(3);
            assertTrue(logs(WJUtils.TAG).isEmpty());
        } finally {
            AdsId.VIDEO_REWARDED_ID = rewardedId;
            AdsId.VIDEO_INTER_ID = interId;
        }
    }

    @Test
    public void interstitialTypesZeroToTwoOnlyCountAnExposure() {
        passSeconds(150);
        module.showInterstitial(0);
        module.showInterstitial(1);
        module.showInterstitial(2);
        assertTrue(logs(WJUtils.TAG).isEmpty());
        // Types 0 to 2 each count one "interstitial" exposure without any play; type 3 plays and
        // makes the fourth.
        assertEquals(3, AdsEventRecord.get().getAdExposureCount("interstitial"));
        module.showInterstitial(3);
        assertEquals(INTERSTITIAL_PLAY, logs(WJUtils.TAG));
        assertEquals(4, AdsEventRecord.get().getAdExposureCount("interstitial"));
    }

    @Test
    public void monetizeInterstitialWaitsForItsCoolDown() {
        // This is one second short of the 150 s first-show cool-down, so the interstitial is not
        // ready and a show does nothing.
        passSeconds(149);
        assertFalse(module.isInterstitialReady());
        module.showMonetizeInterstitial(3);
        assertTrue(logs(WJUtils.TAG).isEmpty());
        passSeconds(1);
        assertTrue(module.isInterstitialReady());
        module.showMonetizeInterstitial(3);
        assertEquals(INTERSTITIAL_PLAY, logs(WJUtils.TAG));
        // The play restarted the cool-down with the 60 s show interval: 59 s later it is still
        // closed, and at 60 s it opens.
        passSeconds(59);
        assertFalse(module.isInterstitialReady());
        passSeconds(1);
        assertTrue(module.isInterstitialReady());
    }

    @Test
    public void promoteInterstitialShowsOnEverySixthExposureWhenLoaded() {
        // Five type-0 calls and one type-3 call make six exposures; the sixth shows the promote
        // dialog, which the stub loaded at start.
        passSeconds(150);
        showInterstitials(0, 5);
        module.showInterstitial(3);
        AlertDialog promote = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(promote.isShowing());
        // Play runs onClick; the dialog is dismissed, and idling runs the dismiss listener, which
        // calls onClose.
        promote.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(promote.isShowing());
        // Not a Unity game: the promote ad's shown, click and close reach the game as nothing.
        assertTrue(logs(WJUtils.TAG).isEmpty());

        // Due again but not loaded: a load starts and the cloud-controlled one shows instead.
        showInterstitials(0, 5);
        module.showInterstitial(3);
        // The latest dialog is still the old one, so no promote ad was shown this time.
        assertSame(promote, ShadowAlertDialog.getLatestAlertDialog());
        // The monetize ad plays with no time passed, so showing the promote ad did not restart the
        // cool-down.
        assertEquals(INTERSTITIAL_PLAY, logs(WJUtils.TAG));

        showInterstitials(0, 5);
        module.showInterstitial(3);
        // The load started in the previous round left the stub loaded, so the sixth exposure opens
        // a new promote dialog.
        assertNotSame(promote, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
