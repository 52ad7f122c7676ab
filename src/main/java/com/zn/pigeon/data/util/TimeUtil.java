/*
 * Formats times: a date offset from now, a millisecond timestamp or a Date under a caller's
 * pattern, and a duration split into day, hour, minute, second and millisecond parts.
 */
package com.zn.pigeon.data.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * 获取距今指定天数的日期(yyyy-MM-dd)
     * @param day  某一段时间的间隔天数
     */
    public static String  beforeAfterDate(int day){
        // Casting day to long first keeps the product from overflowing int: 30 days is
        // 2,592,000,000 ms, beyond Integer.MAX_VALUE. A negative day gives a past date.
        long timeMillis = System.currentTimeMillis()+ ((long) day)*24*60*60*1000;
        return getStrTime(String.valueOf(timeMillis),"yyyy-MM-dd");
   }



    /**
     * 将时间戳转化为字符串
     */
    public static String getStrTime(String timeMillis,String formatType) {
        // A new formatter is built on each call, in the default locale and time zone, so no
        // SimpleDateFormat instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        // A non-numeric timeMillis throws NumberFormatException.
        long millis = Long.valueOf(timeMillis);
        return sdf.format(new Date(millis));
    }

    /**
     * 将date类型的数据转化为字符串
     */
    public static String getTime(Date date, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        return sdf.format(date);
    }

    /**
     * 格式化毫秒
     */
    public static String formatTime(long ms) {

        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // Each unit is what remains after the larger units are removed: 90,061,001 ms gives
        // "1天1时1分1秒1毫秒". Zero parts are skipped, so 0 or any negative input returns an empty
        // string.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String result = "";
        if (day > 0) {
            result = day + "天";
        }
        if (hour > 0) {
            result = result + hour + "时";
        }
        if (minute > 0) {
            result = result + minute + "分";
        }
        if (second > 0) {
            result = result + second + "秒";
        }
        if (milliSecond > 0) {
            result = result + milliSecond + "毫秒";
        }
        return result;
    }
}
