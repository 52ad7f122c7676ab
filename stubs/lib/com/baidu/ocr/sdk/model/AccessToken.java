package com.baidu.ocr.sdk.model;

/** Stand-in for Baidu OCR's AccessToken: the stand-in service needs no key, so it carries only when it was given. */
public class AccessToken {
    private final long createTime = System.currentTimeMillis();

    public long getCreateTime() {
        return createTime;
    }
}
