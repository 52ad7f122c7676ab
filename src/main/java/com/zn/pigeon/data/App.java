/*
 * Bootstraps the process-wide singleton and keeps shared state for the app. Setup starts the HTTP
 * helper, analytics and share setup, the image loader, the camera, an OCR token fetch and the push
 * service. The object then holds two things: a set of live activities, and a facade over persisted
 * user settings. Activities register through addActivity so that removeAllActivities, exitApp and
 * exitToLogin can finish them together. Each getter and setter passes straight to SPUtils with a
 * fixed key, and the getter's default means nothing is stored. exitToLogin ties these together: it
 * resets the stored session, finishes the registered activities, drops the push alias and opens
 * the login screen.
 */
package com.zn.pigeon.data;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.jianjin.camera.CustomCameraAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zn.pigeon.data.client.OkGoUtils;
import com.zn.pigeon.data.ui.LocationService;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.util.JPush.JPushUtils;
import com.zn.pigeon.data.util.L;
import com.zn.pigeon.data.util.SPUtils;

import java.util.HashSet;
import java.util.Set;

public class App extends Application {
    private static final String TAG = "App";
    private static App mApp;
    private Set<Activity> allActivities;
    private Activity curActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init() and before the location service is built, so getInstance()
        // returns this object rather than null during that setup.
        mApp = this;
        init();
        locationService = new LocationService(getApplicationContext());
    }

    private void init() {
        OkGoUtils.init();
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        CustomCameraAgent.init(this);
        // The token request is asynchronous, so init() returns before the token arrives and only a
        // successful fetch is logged.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                L.i(" - - AccessToken obtained");
            }

            @Override
            public void onError(OCRError error) {
                
            }
        }, getApplicationContext());

        JPushUtils.init(this, true);
    }
    
    /**
     * Returns null until onCreate has run. Because the field is static, any class can reach
     * settings and the activity set without a Context.
     */
    public static App getInstance() {
        return mApp;
    }

    /**
     * The set is created on first registration. A HashSet ignores a second add of the same
     * activity, and the most recent one added is also kept as curActivity.
     */
    public void addActivity(Activity activity) {
        if (allActivities == null) {
            allActivities = new HashSet<>();
        }
        allActivities.add(activity);
        curActivity = activity;
    }

    /**
     * Does nothing if no activity was ever added, since the set is still null.
     */
    public void removeActivity(Activity activity) {
        if (allActivities != null) {
            allActivities.remove(activity);
        }
    }

    /**
     * Finishes every registered activity, then empties the set so later registrations start fresh.
     * finish() only requests closing, so the activities may still exist when this returns.
     */
    public void removeAllActivities() {
        if (allActivities != null) {
            for (Activity a : allActivities) {
                a.finish();
            }
            allActivities.clear();
        }
    }

    /**
     * 退出APP
     */
    public void exitApp() {
        if (allActivities != null) {
            synchronized (allActivities) {
                for (Activity a : allActivities) {
                    a.finish();
                }
            }
        }
        // Killing the process ends it without waiting for those finish requests to complete, and
        // System.exit(0) follows as a second exit call.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 退出登录,跳转至登录界面
     */
    public void exitToLogin() {
        //清除登录信息（清除token和userId即可）
        getInstance().setToken("default");
        // Writes the same values getToken and getLoginId return when nothing is stored: "default"
        // for the token and 0 for the id. After this, BaseModel's getLoginId() > 0 check treats
        // the user as logged out.
        getInstance().setLoginId(0);
        removeAllActivities();//清除缓存的activity
        JPushUtils.removeAlias(this);
        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity runs on the Application context,
        // not an Activity. The isLoginOut extra marks this start as a logout.
        Intent intent = new Intent(getInstance(), LoginActivity.class).addFlags(Intent
                .FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isLoginOut",true);
        startActivity(intent);
    }

    /**
     * 设置token
     */
    public void setToken(String token) {
        SPUtils.put(getApplicationContext(), "token", token);
    }

    /**
     * 获取token
     */
    public String getToken() {
        // String.valueOf turns whatever SPUtils returns into text. "default" comes back when no
        // token was stored, which is also the value exitToLogin writes.
        return String.valueOf(SPUtils.get(getApplicationContext(), "token", "default"));
    }
    /**
     * 设置手机号
     */
    public void setPhone(String phone) {
        SPUtils.put(getApplicationContext(), "phone", phone);
    }

    /**
     * 获取手机号
     */
    public String getPhone() {
        return String.valueOf(SPUtils.get(getApplicationContext(), "phone", "default"));
    }
    
    /**
     * 设置用户id
     */
    public void setLoginId(int loginId) {
        SPUtils.put(getApplicationContext(), "userId", loginId);
    }

    /**
     * 获取用户id
     */
    public int getLoginId() {
        // 0 means no logged-in user. BaseModel applies its 401 logout only when this is above 0.
        return SPUtils.getInteger(getApplicationContext(), "userId", 0);
    }
    /**
     * 设置城市
     */
    public void setCity(String city) {
        SPUtils.put(getApplicationContext(), "city", city);
    }

    public String getCity() {
        // Defaults differ by key: city falls back to 城市 and location city to 定位, while both
        // regions and the organization id fall back to an empty string.
        return String.valueOf(SPUtils.get(getApplicationContext(), "city", "城市"));
    }

    /**
     * 设置区县
     */
    public void setRegion(String region) {
        SPUtils.put(getApplicationContext(), "region", region);
    }

    public String getRegion() {
        return String.valueOf(SPUtils.get(getApplicationContext(), "region", ""));
    }
    /**
     * 设置定位城市
     */
    public void setLocationCity(String city) {
        SPUtils.put(getApplicationContext(), "locationCity", city);
    }

    public String getLocationCity() {
        return String.valueOf(SPUtils.get(getApplicationContext(), "locationCity", "定位"));
    }

    /**
     * 设置定位区县
     */
    public void setLocationRegion(String region) {
        SPUtils.put(getApplicationContext(), "locationRegion", region);
    }

    public String getLocationRegion() {
        return String.valueOf(SPUtils.get(getApplicationContext(), "locationRegion", ""));
    }

    public void setSelectCity(boolean select) {
        SPUtils.put(getApplicationContext(), "isSelect", select);
    }

    public boolean getSelectCity() {
        // Stays false until setSelectCity has stored a value.
        return SPUtils.getBoolean(getApplicationContext(), "isSelect", false);
    }
    
    public void setService(boolean isService) {
        SPUtils.put(getApplicationContext(), "isService", isService);
    }

    public boolean getService() {
        return SPUtils.getBoolean(getApplicationContext(), "isService", false);
    }

    /**
     *设置服务机构id
     */
    public void setServiceOrganizationId(String serviceOrganizationId) {
        SPUtils.put(getApplicationContext(), "serviceOrganizationId", serviceOrganizationId);
    }

    public String getServiceOrganizationId() {
        return String.valueOf(SPUtils.get(getApplicationContext(), "serviceOrganizationId", ""));
    }

    public void setOrgAuthState(int orgAuthState) {
        SPUtils.put(getApplicationContext(), "orgAuthState", orgAuthState);
    }

    public int getOrgAuthState() {
        // Stays 0 until setOrgAuthState has stored a value.
        return SPUtils.getInteger(getApplicationContext(), "orgAuthState", 0);
    }

    /**
     * Public, and assigned once in onCreate after init(), so it is null if read before onCreate
     * finishes.
     */
    public LocationService locationService;

}
