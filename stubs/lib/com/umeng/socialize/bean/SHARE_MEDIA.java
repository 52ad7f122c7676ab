package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/** Stand-in for Umeng share's SHARE_MEDIA: the share targets the app offers. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE;

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mPlatform = this;
        return platform;
    }
}
