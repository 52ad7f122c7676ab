/*
 * Collects what one request needs: path, headers, method, tag, a cache flag and a JSON object of
 * data. put and putEmpty fill that data, and Client then sends it as form fields through getParams
 * or as JSON text through getDate. isCache lets a page entry in the data override the flag. The
 * data object survives Java serialization by travelling as JSON text.
 */
package com.zn.pigeon.data.client;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.zn.pigeon.data.util.Base64Utils;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.L;
import com.zn.pigeon.data.util.MyConfig;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientBean implements Serializable {

    private boolean isCache = false;
    /**
     * Passed to OkGo as the request tag, so beans that never call setTag all share tag 0.
     */
    private long tag = 0;
    private HttpHeaders headers = new HttpHeaders();
    private String path = "";
    private boolean userUpJson = false;
    private HttpType httpType = HttpType.POST;
    private JSONObjectSer date;
    private Context mContext;

    public ClientBean() {
        date = new JSONObjectSer();
        init();
    }

    public ClientBean(String path) {
        this.path = path;
        date = new JSONObjectSer();
        init();
    }

    /**
     * Joins the two parts with a slash: path "order" and id "7" give "order/7".
     */
    public ClientBean(String path, String pathID) {
        this.path = path + "/" + pathID;
        date = new JSONObjectSer();
        init();
    }

    private void init() {

    }


    /**
     * 把key-value设置到HttpHeaders
     */
    public void putHeader(String headerKey, String headerValue) {
        headers.put(headerKey, headerValue);
    }

    /**
     * 把key-value设置到JSONObject
     */
    public void put(String key, Object value) {
        // Skips null and empty strings, so put("name", "") leaves any earlier value for name in
        // place. putEmpty below keeps empty strings and skips only null.
        if (null == value || (value instanceof String &&
                                      TextUtils.isEmpty((String) value))) {
            return;
        }

        GsonUtils.put(date, key, value);
    }

    public void putEmpty(String key, Object value) {
        if (null == value) {
            return;
        }

        GsonUtils.put(date, key, value);
    }

    /**
     * 转化为HttpParams
     */
    public HttpParams getParams() {
        StringBuffer stringBuffer = new StringBuffer(getUrl(MyConfig.URL) + "?");
        HttpParams params = new HttpParams();
        Map<String, String> map = new HashMap<String, String>();
        String key;
        String value;
        try {
            // Each value is read with getString, which gives non-string values as text, so a page
            // of 1 is sent as "1". If a read fails part-way, the exception is caught and the
            // params gathered so far are returned.
            for (Iterator iterator = date.keys(); iterator.hasNext(); ) {
                key = (String) iterator.next();
                value = date.getString(key);

                params.put(key, value);
                map.put(key, value);
                stringBuffer.append(key)
                        .append("=")
                        .append(value)
                        .append("&");
            }
            if (L.SHOW_LOG) {
                L.e(stringBuffer.toString());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }


    /**
     * Returns null, not a partial map, when any step throws, including when jsonObject is null, so
     * callers must check the result.
     */
    public static Map<String, String> getMapForJson(JSONObject jsonObject) {
        try {
            Iterator  in = jsonObject.keys();
            Map<String,String> map = new HashMap<>();
            while (in.hasNext()){
                String key = (String) in.next();
                String value = jsonObject.getString(key);
                map.put(key,value);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public boolean isCache() {

        try {
            // A page entry overrides setCache: caching is on only when page equals
            // MyConfig.START_SIZE, so setCache(true) has no effect for any other page. If page
            // cannot be read as an int, the exception is caught and the flag decides.
            if (date.has("page")) {
                return date.getInt("page") == MyConfig.START_SIZE;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isCache;
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public HttpType getHttpType() {
        return httpType;
    }

    public void setHttpType(HttpType httpType) {
        this.httpType = httpType;
    }

    /**
     * Built from the path followed by the data's JSON text. The same path with the same entries in
     * the same order shares a key, and any change to the data gives a different key.
     */
    public String getCacheKey() {
        return Base64Utils.MD5(path + date.toString());
    }

    /**
     * No separator is added, so either the base or the path must supply the slash between them.
     */
    public String getUrl(final String IP) {
        return IP + path;
    }

    /**
     * Returns the live data object, not a copy, so changes made through it alter what later
     * requests send and their cache key.
     */
    public JSONObject getDate() {
        L.e("URL-->" + getUrl(MyConfig.URL));
        L.e("Params-->" + date.toString());
        return date;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /**
     * 请求类型
     */
    public enum HttpType implements Serializable {
        GET,
        POST,
        PUT,
        DELETE
    }

    public boolean isUserUpJson() {
        return userUpJson;
    }

    public void setUserUpJson(boolean userUpJson) {
        this.userUpJson = userUpJson;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public class JSONObjectSer extends JSONObject implements Serializable {
        public JSONObjectSer() {
            super();
        }

        // JSONObject is not Serializable: its entries travel as the JSON text.
        private void writeObject(ObjectOutputStream out) throws IOException {
            out.defaultWriteObject();
            out.writeObject(toString());
        }

        /**
         * JSONObject is not Serializable, so on reading, its no-argument constructor runs and the
         * entries start empty. This method refills them from the saved text, and text that is not
         * a JSON object surfaces as InvalidObjectException.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            try {
                JSONObject saved = new JSONObject((String) in.readObject());
                for (Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    put(key, saved.get(key));
                }
            } catch (JSONException e) {
                throw new InvalidObjectException(e.getMessage());
            }
        }
    }
}
