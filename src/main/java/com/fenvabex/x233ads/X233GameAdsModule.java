/*
 * Wires the CM ad SDK into the game's ad framework. On activity creation it starts SDK
 * initialisation, installs default interstitial and rewarded rules with AdManager, and builds the
 * rewarded and interstitial video wrappers and a promotional interstitial. Ready and show calls
 * re-run initialisation while the last attempt has not succeeded, then hand off to the wrappers or
 * to the cloud-controlled InterstitialMultipleAd. Results go back to native code through
 * WJUtils.sendMessageToCpp, using message ids shared with the wrappers' callbacks. The banner
 * methods are empty stubs, so no banner is ever shown.
 */
package com.fenvabex.x233ads;

import android.app.Activity;
import android.app.Application;

import com.fenvabex.ads.AbstractGameAdsModule;
import com.fenvabex.ads.InterstitialMultipleAd;
import com.fenvabex.ads.manager.AdManager;
import com.fenvabex.ads.manager.InterstitialRulesBean;
import com.fenvabex.ads.manager.RewardedAdRulesBean;
import com.fenvabex.libpromo.IPromoteAdListener;
import com.fenvabex.libpromo.PromoteInterstitialAd;
import com.fenvabex.modules.ModuleProvider;
import com.fenvabex.utils.AdsEventRecord;
import com.fenvabex.utils.GameUtils;
import com.fenvabex.utils.LogUtils;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

import wj.utils.WJUtils;

/**
 * des：CM广告接入
 */
public class X233GameAdsModule extends AbstractGameAdsModule implements IPromoteAdListener {

    private static final long CALL_INTERREADY_LIMIT_TIME = 2000;


    private Activity mActivity;
    /**
     * 云控
     */
    private InterstitialMultipleAd mInter;
    /**
     * 插屏
     */
    private X233InteractionVideo x233InteractionVideo;
    /**
     * 激励
     */
    private X233RewardVideo x233RewardVideo;
    /**
     * 促活插屏
     */
    private PromoteInterstitialAd promoInter;

    /**
     * 促活插屏广告展示间隔
     */
    private int promoAdShowTime;

    /**
     * Three states: null means no application was available, so init is never attempted; false
     * means init was started but has not succeeded, including after a failure; true is set only
     * from the SDK success callback.
     */
    private Boolean isAdInit;

    /**
     * 是否不播放广告直接发放奖励
     */
    private boolean isEnableRewardImmediately;
    private Application application;


    private long interLastTime;
    private boolean interLastStatus;

    public X233GameAdsModule() {
        application = ModuleProvider.get().getApplication();
    }

    @Override
    public void onApplicationCreate() {
        super.onApplicationCreate();
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        LogUtils.D("APP_KEY:" + AdsId.APP_KEY);
        // Without an application the SDK is not initialised, here or by the ready and show calls,
        // and isAdInit stays unset.
        if (application != null) {
            isAdInit = false;
            initSdk();
        }
        mActivity = ModuleProvider.get().getActivity();
        // 设置云控数据
        getAdsStates();
        // The wrapper is registered under SDK_VIDEO, the same key the default rules name as
        // interstitial priority.
        mInter = new InterstitialMultipleAd();
        x233RewardVideo = new X233RewardVideo(application);
        x233InteractionVideo = new X233InteractionVideo(application);
        mInter.addAdElement("SDK_VIDEO", x233InteractionVideo);
        promoInter = new PromoteInterstitialAd(mActivity);
        promoInter.loadAd();
        promoInter.setPromoteAdListener(this);
    }

    private void initSdk() {
        LogUtils.D("sdk初始化");
        // Each call registers a new callback. A call made while an earlier init is still pending
        // starts another init, because isAdInit turns true only on success.
        MetaAdApi.get().init(application, AdsId.APP_KEY, new InitCallback() {
            @Override
            public void onInitSuccess() {
                isAdInit = true;
                LogUtils.D("广告sdk初始化成功");
            }

            @Override
            public void onInitFailed(int code, String msg) {
                LogUtils.D("广告sdk初始化失败--code:" + code + ", msg:" + msg);
            }
        });
    }

    /**
     * 设置默认广告规则并读取广告开关数据
     */
    private void getAdsStates() {
        InterstitialRulesBean interRulesBean = new InterstitialRulesBean();
        interRulesBean.setInterShowInterval(60);
        interRulesBean.setPromoteAdShowTime(6);
        interRulesBean.setInterRulesType("pri");
        interRulesBean.setInterVacancyValue(5);
        interRulesBean.setInterPriority("SDK_VIDEO");
        interRulesBean.setApiInterProbabilityValue(0);
        interRulesBean.setNativeInterProbabilityValue(15);
        interRulesBean.setSdkInterProbabilityValue(0);
        interRulesBean.setVideoInterProbabilityValue(15);
        interRulesBean.setInterPlayDayLimit(300);
        interRulesBean.setInterPlaySingleLimit(200);
        interRulesBean.setInterFirstShowInterval(150);
        AdManager.get().setDefaultInterstitialRules(interRulesBean);

        // The defaults are registered before the reads below, and both values are read back
        // through AdManager's getters rather than from these beans.
        RewardedAdRulesBean rewardedAdRulesBean = new RewardedAdRulesBean();
        rewardedAdRulesBean.setEnableRewardImmediately(false);
        AdManager.get().setDefaultRewardedAdRules(rewardedAdRulesBean);
        // 初始化广告开关数据
        promoAdShowTime = AdManager.get().getInterstitialRules().getPromoteAdShowTime();
        isEnableRewardImmediately = AdManager.get().getRewardedAdRules().isEnableRewardImmediately();
    }


    /**
     * 激励视频
     */
    @Override
    protected boolean isRewardedAdReady() {
        LogUtils.D("isRewardedAdReady");
        // Boolean.FALSE.equals leaves a null isAdInit untouched and re-runs init after a failed or
        // still-pending attempt. The rewarded wrapper reports ready unconditionally, so this
        // always returns true.
        if (Boolean.FALSE.equals(isAdInit)) {
            initSdk();
        }
        return x233RewardVideo.isRewardedAdReady();
    }

    @Override
    protected void showRewardedAd() {
        LogUtils.D("showRewardedAd");
        if (Boolean.FALSE.equals(isAdInit)) {
            initSdk();
        }
        // Immediate reward skips the video and sends the same three messages the rewarded wrapper
        // sends, in the order show (54), reward (53), close (55).
        if (isEnableRewardImmediately) {
            WJUtils.sendMessageToCpp(54, 0, "3");
            WJUtils.sendMessageToCpp(53, 0, "3");
            WJUtils.sendMessageToCpp(55, 0, "3");
            return;
        }
        // When AdManager has rewarded ads switched off this is a silent no-op. The wrapper's ready
        // check is always true, so the show call is reached whenever the switch is on.
        if (!AdManager.get().isEnableRewardedAd()) return;
        if (x233RewardVideo.isRewardedAdReady()) {
            x233RewardVideo.showRewardedAd();
        }
    }

    @Override
    protected boolean isInterstitialReady() {
        if (Boolean.FALSE.equals(isAdInit)) {
            initSdk();
        }
        // The video wrapper always reports ready, so the answer comes from
        // InterstitialMultipleAd's own selection.
        return mInter.isInterstitialReady();
    }


    /**
     * 插屏广告
     *
     * @param typeEnum 类型 0、1、2 不走父类的展示逻辑
     */
    @Override
    protected void showInterstitial(int typeEnum) {
        // Types 0, 1 and 2 skip the base class display path. Every type, shown or not, still
        // increments the interstitial exposure count that showPromoteInterstitial reads.
        switch (typeEnum) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                super.showInterstitial(typeEnum);
        }
        // 记录广告展示次数
        AdsEventRecord.get().recordAdExposureCount("interstitial");
    }


    /**
     * 播放云控广告
     */
    @Override
    protected void showMonetizeInterstitial(int type) {
        LogUtils.D("showMonetizeInterstitial");
        if (!AdManager.get().isEnableInterstitialAd()) return;
        mInter.showInterstitial();
    }

    /**
     * 促活广告
     */
    @Override
    protected boolean showPromoteInterstitial(int type) {
        LogUtils.D("showPromoteInterstitial");
        int adExposureCount = AdsEventRecord.get().getAdExposureCount("interstitial");
        // The ad shows on every promoAdShowTime-th exposure. With the default of 6, a count of 5
        // gives 6 % 6 == 0 and shows; a count of 6 gives 7 % 6 == 1 and does not.
        boolean isShowTime = (adExposureCount + 1) % promoAdShowTime == 0;
        if (isShowTime) {
            if (promoInter.isLoaded()) {
                promoInter.show();
                return true;
            } else {
                // When it is time but nothing is loaded, a load starts and false is returned. That
                // slot is missed, and the next one comes promoAdShowTime exposures later.
                promoInter.loadAd();
            }
        }
        LogUtils.D("Promote inter isn't time to show.");
        return false;
    }

    /**
     * Banner广告
     */
    @Override
    protected boolean bannerIsShown() {
        return false;
    }

    @Override
    protected String getBannerSize() {
        return null;
    }

    @Override
    protected void hideBanner() {

    }

    @Override
    protected void showBanner(String horizontalAlign) {

    }

    @Override
    public void onShown() {
        // Promotional ad callbacks reach native code only in Unity games. They use the same ids,
        // 119, 120 and 122, as the video interstitial, but without the extra 0 argument.
        if (GameUtils.isUnityGame()) {
            WJUtils.sendMessageToCpp(119, "2");
        }
    }

    @Override
    public void onClose() {
        if (GameUtils.isUnityGame()) {
            WJUtils.sendMessageToCpp(120, "2");
        }
    }

    @Override
    public void onClick() {
        if (GameUtils.isUnityGame()) {
            WJUtils.sendMessageToCpp(122, "2");
        }
    }
}
