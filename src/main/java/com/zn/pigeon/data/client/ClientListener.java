/*
 * Moves request results onto the main thread. Network code calls onSuccessHandler or
 * onFailureHandler from any thread, and each one posts a message to a Handler on the main Looper.
 * handleMessage then calls onSuccess or onFailure, followed by onDismiss.
 */
package com.zn.pigeon.data.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ClientListener {
    private static final int CLIENT_SUCCESS = 0;
    protected static final int CLIENT_FAILURE = 1;

    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLIENT_SUCCESS:
                    String success = (String) msg.obj;
                    onSuccess(success);
                    onDismiss();
                    break;
                case CLIENT_FAILURE:
                    String fail = (String) msg.obj;
                    onFailure(fail);
                    onDismiss();
                    break;
            }
        }
    };

    /**
     * This can be called from a worker thread. onSuccess runs later on the main thread, not before
     * this returns.
     */
    protected void onSuccessHandler(String success) {
        Message message = mHandler.obtainMessage();
        message.what = CLIENT_SUCCESS;
        message.obj = success;
        message.sendToTarget();

    }

    protected void onFailureHandler(String fail) {
        Message message = mHandler.obtainMessage();
        message.what = CLIENT_FAILURE;
        message.obj = fail;
        message.sendToTarget();

    }

    /**
     * 在主线程中执行
     */
    public abstract void onSuccess(String success);

    /**
     * 在主线程中执行
     */
    public abstract void onFailure(String fail);


    /**
     * Does nothing by default. It runs after every result delivered through the handler, whether
     * success or failure.
     */
    public void onDismiss() {
    }

}
