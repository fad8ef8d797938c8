/*
 * Holds the ad unit identifiers that AdManager inherits and passes to the ad SDK.
 */
package com.torveren.fivelink.ad;

// 广告配置类
public class AdIds {
    // 广告应用ID
    public final static String APP_ID = "YOUR_ADMOB_APP_ID";
    // 横幅广告位置ID
    public final static String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    public final static String SECOND_AD_UNIT_ID = "";
    public final static String THIRD_AD_UNIT_ID = "";
}
