package com.zn.pigeon.data.util.JPush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：初始化，登录后以手机号设别名，退出时删除别名
 */
public class JPushUtils {
    /**
     * JPush answers alias calls asynchronously by sequence number, so each call gets a new one.
     */
    private static int sequence = 1;

    public static void init(Context context, boolean debug) {
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(context);
    }

    public static void setAlias(Context context, String alias) {
        JPushInterface.setAlias(context, sequence++, alias);
    }

    public static void removeAlias(Context context) {
        JPushInterface.deleteAlias(context, sequence++);
    }
}
