/*
 * Plays the CM SDK rewarded video and reports to native code with messages tagged "3": 54 when
 * shown, 53 when fully watched, 55 on close and 122 on click. Showing is skipped when the rewarded
 * id is 0 or the SDK version check fails. A not-initialised failure re-initialises the SDK and
 * replays on success. Other failures start the inherited retry, which a successful show cancels.
 */
package com.fenvabex.x233ads;

import android.app.Application;

import com.fenvabex.ads.AbstractRetryableAd;
import com.fenvabex.ads.IGameRewardedAd;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.NetworkUtils;
import com.fenvabex.utils.ToastUtils;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;
import com.meta.android.mpg.cm.api.InitCallback;

import wj.utils.WJUtils;

public class X233RewardVideo extends AbstractRetryableAd implements IGameRewardedAd {
    private Application mApp;

    public X233RewardVideo(Application mApp) {
        this.mApp = mApp;
        LogUtils.D("VIDEO_REWARDED_ID:" + AdsId.VIDEO_REWARDED_ID);
    }

    @Override
    public boolean isRewardedAdReady() {
        // Always true. Nothing is cached, so X233GameAdsModule's ready check and its show path
        // never wait on this class.
        return true;
    }

    @Override
    public void showRewardedAd() {
        if (AdsId.VIDEO_REWARDED_ID == 0) {
            LogUtils.D("REWARDED_ID为0，不展示广告");
            return;
        }
        if (!MetaAdApi.get().isInSupportVersion(1)) {
            LogUtils.D("rewardvideo-版本不支持联运广告");
            return;
        }
        MetaAdApi.get().showVideoAd(AdsId.VIDEO_REWARDED_ID, new IAdCallback.IVideoIAdCallback() {
            @Override
            public void onAdShow() {
                LogUtils.D("rewardvideo-播放成功");
                cancelRetry();
                WJUtils.sendMessageToCpp(54, 0, "3");
            }

            @Override
            public void onAdShowFailed(int code, String msg) {
                if (!NetworkUtils.isInternetConnected()) {
                    // The toast fires only when there is no connection. The init-or-retry handling
                    // below runs for every failure either way.
                    ToastUtils.show(R.string.notify_rewarded_video_network_error);
                }
                LogUtils.D("rewardvideo-error-code:" + code + ", msg:" + msg);
                // Codes 1 and 20003 mean not initialised. After a successful init, showRewardedAd
                // runs again, id and version checks included, without a new request from the game.
                if (code == 1 || code == 20003) {// 没有初始化
                    initAds();
                } else {
                    startRetry();
                }
            }

            @Override
            public void onAdClick() {
                LogUtils.D("rewardvideo-点击广告");
                WJUtils.sendMessageToCpp(122, 0, "3");
            }

            @Override
            public void onAdClose() {
                LogUtils.D("rewardvideo-关闭播放页面");
                WJUtils.sendMessageToCpp(55, 0, "3");
            }

            @Override
            public void onAdClickSkip() {
                LogUtils.D("rewardvideo-播放点击跳过");
            }

            @Override
            public void onAdClose(Boolean finish) {

            }

            @Override
            public void onAdReward() {
                LogUtils.D("rewardvideo-完整播放，可给予奖励");
                // 53 grants the reward. A close with no onAdReward sends only 54 and then 55.
                WJUtils.sendMessageToCpp(53, 0, "3");
            }
        });
    }

    @Override
    public void doCacheCheck() {
    }

    private void initAds() {
        MetaAdApi.get().init(mApp, AdsId.APP_KEY, new InitCallback() {
            @Override
            public void onInitSuccess() {
                LogUtils.D("广告sdk初始化成功");
                showRewardedAd();
            }

            @Override
            public void onInitFailed(int code, String msg) {
                LogUtils.D("广告sdk初始化失败--code:" + code + ", msg:" + msg);
            }
        });
    }

    @Override
    public void destroyRewardedAd() {

    }
}
