/*
 * Shows a long toast on the application context, dropping any message that arrives within 1.5
 * seconds of the last shown toast.
 */
package com.zn.pigeon.data.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.zn.pigeon.data.App;

/**
 * 吐司统一管理类
 *
 */
public class T {
    private T() {
        /* cannot be instantiated */
        throw new UnsupportedOperationException("不能被实例化");
    }


    /**
     * endTime holds when the last toast was shown, and 0 means none yet, so the first non-empty
     * message is shown.
     */
    private static long startTime;
    private static long endTime;
    private static String oldMsg = "";

    public static void showToast(String message) {
        try {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            startTime = System.currentTimeMillis();
            // For example, a toast shown at 10,000 ms sets endTime. A call at 11,000 ms is then
            // dropped (1,000 < 1,500) without moving endTime, and a call at 11,600 ms is shown.
            if ((startTime - endTime) < 1500 && endTime != 0) {//间隔时间少于1.5s，不执行吐司
                return;
            } else {//间隔时间大于1.5s，执行吐司，并且更新时间
                oldMsg = message;
                endTime = startTime;
            }
            //全局context
            Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
