/*
 * Reads on/off switches from remote config; a flag counts as on only when its value equals "1",
 * which is also passed as the default.
 */
package com.torveren.fivelink.ad;

import com.selnonia.firebase.RemoteConfig;

/**
 * 广告控制类
 * 封装一些控制广告开关
 */
public class AdFlags {

    public static boolean isBannerAdEnabled() {
        String adEnabledKey = "banner_ad";
        String defaultEnabled = "1";
        String flag = RemoteConfig.getString(adEnabledKey, defaultEnabled);
        // The comparison is exact on the string, so values such as "true" or " 1" count as off.
        return defaultEnabled.equals(flag);
    }

    public static boolean isAutoLoginEnabled() {
        String autoLoginKey= "auto_login"; // 获取Leadboard登录开关
        String defaultEnabled = "1";
        String flag = RemoteConfig.getString(autoLoginKey, defaultEnabled);
        return defaultEnabled.equals(flag);
    }
}
