package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng share's ShareAction: share() records the share in SHARED (newest last), logs
 * "share <platform> <title> <url>" and reports onStart then onResult on the main looper.
 */
public class ShareAction {
    public static final List<ShareAction> SHARED = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public UMWeb getMedia() {
        return media;
    }

    public void share() {
        SHARED.add(this);
        Log.i("ShareAction", "share " + platform + " " + media.getTitle() + " " + media.toUrl());
        // Every share ends in onResult here; the real SDK hands off to WeChat and may instead
        // report onError or onCancel.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                if (callback != null) {
                    callback.onStart(platform);
                    callback.onResult(platform);
                }
            }
        });
    }
}
