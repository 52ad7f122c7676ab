package com.jianjin.camera;

import android.content.Context;

/** Stand-in for the jianjin CustomCamera library's CustomCameraAgent: keeps the application context. */
public class CustomCameraAgent {
    private static Context context;

    public static void init(Context context) {
        CustomCameraAgent.context = context.getApplicationContext();
    }
}
