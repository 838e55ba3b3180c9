/*
 * Shows the CM SDK video as an interstitial. showInterstitial checks the configured id and the SDK
 * version, then plays the video and maps its callbacks to native messages tagged "2": 119 when
 * shown, 122 on click and 120 on close. A failure whose code marks the SDK as uninitialised
 * triggers a new init, which calls showInterstitial again on success. Other failures go to the
 * retry of AbstractRetryableAd, which a successful show cancels.
 */
package com.fenvabex.x233ads;

import android.app.Application;

import com.fenvabex.ads.AbstractRetryableAd;
import com.fenvabex.ads.CDCalculator;
import com.fenvabex.ads.IGameInterstitial;
import com.fenvabex.utils.AdsEventRecord;
import com.fenvabex.utils.LogUtils;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

import wj.utils.WJUtils;

public class X233InteractionVideo extends AbstractRetryableAd implements IGameInterstitial {
    private Application mApp;
    /**
     * Supplied through setCDCalculator and used on close to restart the cooldown. It must be set
     * before any ad closes, because onAdClose calls it with no null check.
     */
    private CDCalculator cdCalculator;

    public X233InteractionVideo(Application mApp) {
        this.mApp = mApp;
        LogUtils.D("VIDEO_INTER_ID:" + AdsId.VIDEO_INTER_ID);
    }

    @Override
    public void showInterstitial() {
        // An id of 0 is treated as not configured, so nothing is requested from the SDK.
        if (AdsId.VIDEO_INTER_ID == 0) {
            LogUtils.D("INTER_ID为0，不展示广告");
            return;
        }
        if (!MetaAdApi.get().isInSupportVersion(1)) {
            LogUtils.D("intervideo-版本不支持联运广告");
            return;
        }
        MetaAdApi.get().showVideoAd(AdsId.VIDEO_INTER_ID, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                LogUtils.D("intervideo-播放成功");
                cancelRetry();
                WJUtils.sendMessageToCpp(119, 0, "2");
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                LogUtils.D("rewardvideo-error-code:" + code + ", msg:" + msg);
                // Codes 1 and 20003 mean the SDK is not initialised. These re-initialise and
                // replay on success instead of counting as a retryable failure.
                if (code == 1 || code == 20003) {// 没有初始化
                    initAds();
                } else {
                    startRetry();
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.D("intervideo-点击广告");
                WJUtils.sendMessageToCpp(122, 0, "2");
            }

            @Override
            public void onAdClose() {
                LogUtils.D("intervideo-关闭播放页面");
                WJUtils.sendMessageToCpp(120, 0, "2");
                // 记录广告关闭时间
                AdsEventRecord.get().recordAdLastExposureTime("interstitial");
                // 刷新cd
                cdCalculator.refreshOnPlayFinish();
            }

            @Override
            public void onAdClickSkip() {
                LogUtils.D("intervideo-播放点击跳过");
            }

            @Override
            public void onAdClose(Boolean finish) {

            }

            @Override
            public void onAdReward() {
                LogUtils.D("intervideo-完整播放，可给予奖励");
            }
        });
    }

    @Override
    public void doCacheCheck() {
    }

    @Override
    public boolean isInterstitialReady() {
        // Always true. Nothing is preloaded, so a failure surfaces only through onAdShowFailed
        // once showVideoAd runs.
        return true;
    }

    private void initAds() {
        MetaAdApi.get().init(mApp, AdsId.APP_KEY, new InitCallback() {
            @Override
            public void onInitSuccess() {
                LogUtils.D("广告sdk初始化成功");
                showInterstitial();
            }

            @Override
            public void onInitFailed(int code, String msg) {
                LogUtils.D("广告sdk初始化失败--code:" + code + ", msg:" + msg);
            }
        });
    }

    @Override
    public void setCDCalculator(CDCalculator cdCalculator) {
        this.cdCalculator = cdCalculator;

    }

    @Override
    public void destroyInterstitial() {

    }
}
