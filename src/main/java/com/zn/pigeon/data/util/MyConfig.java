/*
 * Holds app-wide constants: page addresses built from WEB_URL, the API base URL, a storage folder
 * path and a network error message.
 */
package com.zn.pigeon.data.util;

import android.os.Environment;

import java.io.File;

/**
 * 公共配置类
 */
public class MyConfig {

    public static final String WEB_URL = "http://web.app.example";

    /**
     * Evaluated once at class load, before FILE_PATH, which depends on it through textual order;
     * reassigning PHONE_ROOT later does not change FILE_PATH.
     */
    public static String PHONE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * 文件保存位置
     */
    public static String FILE_PATH = PHONE_ROOT + File.separator + "PigeonDataFile";

    public static final String PRIVACY_URL = WEB_URL + "/#/privacy";
    public static final String HELP_URL = WEB_URL + "/#/appHelp";
    public static final String REGISTRATION_URL = WEB_URL + "/#/registrationAgreement";
    /**
     * Ends with an empty token parameter, so callers append the token value.
     */
    public static final String DISCOVER_URL = WEB_URL + "/#/find?token=";


    /**
     * Each argument is appended as given, with no URL encoding.
     */
    public static String getOrderDetailUrl(String id, String token, String status) {
        return WEB_URL + "/#/orderdetail?id=" + id + "&token=" + token + "&type=" + status;
    }

    public static String getShareDetailUrl(String id) {
        return WEB_URL + "/#/shareDetail?id=" + id;
    }

    public static String getServicesUrl(String id) {
        return WEB_URL + "/#/serviceDetail?orgservicesId=" + id;
    }

    public static String getLoanUrl(String id) {
        return WEB_URL + "/#/helpLoanDetail?productId=" + id;
    }

    public static String getDownloadAppUrl() {
        return WEB_URL + "/#/downloadApp";
    }


    /**
     * Never assigned here, so it reads 0 until some caller sets it.
     */
    public static int START_SIZE;

            public static String  URL="https://api.app.example";

    /**
     * 网络访问错误
     */
    public static final String REQUEST_ERROR = "网络错误";
}
