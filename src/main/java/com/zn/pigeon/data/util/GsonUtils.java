/*
 * Wraps org.json reads and writes and Gson conversions so that no exception reaches the caller:
 * each method catches Exception, prints its stack trace and returns a fallback. The fallbacks
 * differ by method (empty object or array, null, "", 0, true or false), so callers must know which
 * one they get. One static Gson instance serves every conversion. The JSON-string overloads feed
 * the Gson ones: objects are serialized to text and reparsed, and lists are built element by
 * element.
 */
package com.zn.pigeon.data.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GsonUtils {
    /**
     * 初始化一个Gson的对象
     */
    private static Gson mGson = new Gson();

    /**
     * A missing index, a non-object element or a null array all yield a new empty JSONObject.
     */
    public static JSONObject getJSONObject(JSONArray jsonArray, int position) {
        try {
            return jsonArray.getJSONObject(position);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Unlike the other getJSONObject overloads, a failure here returns null, not an empty object.
     */
    public static JSONObject getJSONObject(JSONObject jsonObject, String key) {
        JSONObject subObject = null;
        try {
            subObject = jsonObject.getJSONObject(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subObject;
    }

    public static JSONObject getJSONObject(String result) {
        try {
            return new JSONObject(result);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Round-trips through Gson: obj is serialized to JSON text and parsed by
     * getJSONObject(String). A value that does not serialize to an object, such as a list, gives
     * an empty JSONObject.
     */
    public static JSONObject getJSONObject(Object obj) {
        try {
            return getJSONObject(mGson.toJson(obj));
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * A parse failure returns null here, while the other two getJSONArray overloads return an
     * empty array.
     */
    public static JSONArray getJSONArray(String result) {
        try {
            return new JSONArray(result);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getJSONArray(key);
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    public static JSONArray getJSONArray(JSONArray jsonArray, int position) {
        JSONArray subArray;
        try {
            subArray = jsonArray.getJSONArray(position);
        } catch (Exception e) {
            e.printStackTrace();
            subArray = new JSONArray();
        }
        return subArray;
    }

    /**
     * The array form falls back to null, and the object form below falls back to an empty string.
     */
    public static String getString(JSONArray jsonArray, int position) {
        String result = null;
        try {
            result = jsonArray.getString(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getString(JSONObject jsonObject, String key) {
        String result = "";
        try {
            result = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The numeric readers fall back to 0, so a missing key and a stored 0 look the same;
     * getInteger behaves exactly like getInt.
     */
    public static long getLong(JSONObject jsonObject, String key) {
        long result = 0;
        try {
            result = jsonObject.getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getInt(JSONObject jsonObject, String key) {
        int result = 0;
        try {
            result = jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getInteger(JSONObject jsonObject, String key) {
        int result = 0;
        try {
            result = jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A missing or non-boolean key reads as true here, while the array overload below falls back
     * to false.
     */
    public static boolean getBoolean(JSONObject jsonObject, String key) {
        boolean result = true;
        try {
            result = jsonObject.getBoolean(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean getBoolean(JSONArray jsonArray, int position) {
        boolean result = false;
        try {
            result = jsonArray.getBoolean(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> List<T> getList(JSONArray jsonArray, Class<T> classOfT) {
        List<T> list = new ArrayList<>();
        JSONObject jObject;
        String json;
        try {
            // A failure at any index ends the loop and returns the elements already converted. For
            // a three-element array whose second element is not an object, the list holds one
            // item.
            for (int i = 0; i < jsonArray.length(); i++) {
                jObject = jsonArray.getJSONObject(i);
                json = jObject.toString();
                list.add(mGson.fromJson(json, classOfT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Unparseable text gives an empty list, never null.
     */
    public static <T> List<T> getList(String result, Class<T> classOfT) {
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(result);
            return getList(jsonArray, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Null, empty or unparseable text returns null.
     */
    public static <T> T getObj(String result, Class<T> classOfT) {
        try {
            if (!TextUtils.isEmpty(result)) {
                return mGson.fromJson(result, classOfT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T getObj(JSONObject object, Class<T> classOfT) {
        try {
            return getObj(object.toString(), classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Errors from put are swallowed too, such as a JSONException for a null key or a non-finite
     * number, and the target is left unchanged.
     */
    public static void put(JSONObject jsonObject, String key, Object obj) {
        try {
            jsonObject.put(key, obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONArray jsonArray, Object obj) {
        try {
            jsonArray.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null jsonObject is caught here and reported as false.
     */
    public static boolean has(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.has(key)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
