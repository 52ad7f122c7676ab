package com.lzy.okgo.model;

/** Stand-in for OkGo's Progress: share of an upload or download done, 0 to 1. */
public class Progress {
    public float fraction;

    public Progress(long current, long total) {
        fraction = total > 0 ? (float) current / total : 0;
    }
}
