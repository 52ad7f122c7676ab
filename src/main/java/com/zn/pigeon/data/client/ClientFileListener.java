package com.zn.pigeon.data.client;

/**
 * Receives file-transfer state changes, with a progress value and a path or result text.
 */
public abstract class ClientFileListener {

    /**
     * Compare type against these names, not raw numbers. The values are not consecutive, and 1 and
     * 3 are not defined here.
     */
    public static final int NONE = 0;
    public static final int LOADING = 2;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /**
     * 监听文件传输状态的回调
     *
     * @param type 状态
     * @param progress 进度
     * @param path 路径或结果
     */
    public abstract void listener(int type, float progress, String path);

}
