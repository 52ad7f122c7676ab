/*
 * Exposes the fully qualified name of the app's push-message permission as a constant.
 */
package com.zn.pigeon.data;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zn.pigeon.data.permission.JPUSH_MESSAGE";
    }
}
