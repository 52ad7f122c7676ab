package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for JPush's JPushInterface: the alias is kept in the app's SharedPreferences "jpush",
 * key "alias", where getAlias reads it back.
 */
public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPush", "init, alias " + getAlias(context));
        }
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // Stored only in local preferences, where JPush sends the alias to its server and reports
        // the result to a receiver.
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        if (debugMode) {
            Log.d("JPush", "alias set (" + sequence + "): " + alias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().remove("alias").apply();
        if (debugMode) {
            Log.d("JPush", "alias deleted (" + sequence + ")");
        }
    }

    public static String getAlias(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null);
    }
}
