/*
 * Logs error and info messages under TAG, only while SHOW_LOG is true; both fields are public and
 * can be changed at runtime.
 */
package com.zn.pigeon.data.util;

import android.util.Log;

/**
 * 日志工具
 */
public class L {
    public static String TAG = "seealso"; //TAG
    public static boolean SHOW_LOG = true; //是否开启调试

    public static void e(String msg) {
        if (SHOW_LOG) Log.e(TAG, msg);
    }

    public static void i(String msg) {
        if (SHOW_LOG) Log.i(TAG, msg);
    }
}
