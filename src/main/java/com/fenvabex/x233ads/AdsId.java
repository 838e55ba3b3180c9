/*
 * Reads the ad app key and the banner, interstitial-video and rewarded-video ids from app metadata
 * once, when the class is first used, into mutable static fields.
 */
package com.fenvabex.x233ads;

import com.fenvabex.utils.MetaDataUtils;

public class AdsId {

    /**
     * x233 App Key
     */
    public static String APP_KEY = MetaDataUtils.getValueCaseToString("X233_APP_KEY");
    /**
     * Banner ID
     */
    public static int BANNER_ID = MetaDataUtils.getIntValue("X233_BANNER");
    /**
     * 插屏
     */
    public static int VIDEO_INTER_ID = MetaDataUtils.getIntValue("X233_VIDEO_INTER");
    /**
     * 激励
     */
    public static int VIDEO_REWARDED_ID = MetaDataUtils.getIntValue("X233_VIDEO_REWARDED");
}
