package com.zn.pigeon.data.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，类型由存入的值或默认值决定
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    /**
     * Integer, Boolean, Long and Float keep their type; anything else is stored as a String.
     * commit() writes at once, so a value survives the process being killed right after.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, (String) object);
        }
        editor.commit();
    }

    /**
     * Returns the stored value read with the type of defaultObject, or defaultObject when the key
     * is missing.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static int getInteger(Context context, String key, int defaultValue) {
        return (Integer) get(context, key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return (Boolean) get(context, key, defaultValue);
    }
}
