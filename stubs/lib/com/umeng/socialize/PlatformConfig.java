package com.umeng.socialize;

/** Stand-in for Umeng share's PlatformConfig: keeps the WeChat app id and secret. */
public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
