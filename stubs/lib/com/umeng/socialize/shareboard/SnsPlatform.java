package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for Umeng share's SnsPlatform: a share-board entry naming its platform. */
public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
}
