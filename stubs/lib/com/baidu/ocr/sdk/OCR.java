package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Stand-in for Baidu OCR's OCR service: the words of picture /x/y/123.jpg are read from /x/y/123.json
 * in the service's form {"words_result":{"<field>":{"words":"..."}}}. Results arrive on the main looper.
 */
public class OCR {

    /**
     * OCR.getInstance returns one shared instance; this makes a new one on each call.
     */
    public static OCR getInstance(Context context) {
        return new OCR();
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        // The service checks the app's key over the network and may fail; here a token is always
        // delivered and onError is never called.
        final AccessToken token = new AccessToken();
        post(new Runnable() {
            @Override public void run() {
                listener.onResult(token);
            }
        });
    }

    public void recognizeBusinessLicense(OcrRequestParams params, final OnResultListener<OcrResponseResult> listener) {
        try {
            final String json = read(params.getImageFile());
            post(new Runnable() {
                @Override public void run() {
                    listener.onResult(new OcrResponseResult(json));
                }
            });
        } catch (final OCRError error) {
            postError(listener, error);
        }
    }

    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        try {
            JSONObject words = new JSONObject(read(params.getImageFile())).getJSONObject("words_result");
            // Only name and ID number are filled, where the service returns more fields; the
            // params' side, direction and quality are ignored.
            final IDCardResult result = new IDCardResult(word(words, "姓名"), word(words, "公民身份号码"));
            post(new Runnable() {
                @Override public void run() {
                    listener.onResult(result);
                }
            });
        } catch (Exception e) {
            postError(listener, e instanceof OCRError ? (OCRError) e : new OCRError("识别结果无效: " + e.getMessage()));
        }
    }

    private static Word word(JSONObject words, String field) {
        JSONObject entry = words.optJSONObject(field);
        return new Word(entry == null ? "" : entry.optString("words"));
    }

    /** The JSON text lying beside the picture, checked to hold "words_result". */
    private static String read(File picture) throws OCRError {
        if (picture == null || !picture.isFile()) {
            throw new OCRError("图片不存在: " + picture);
        }
        File json = new File(picture.getParentFile(), picture.getName().replaceFirst("\\.[^.]*$", "") + ".json");
        if (!json.isFile()) {
            throw new OCRError("未识别到文字: " + picture.getName());
        }
        try {
            InputStream in = new FileInputStream(json);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            in.close();
            String text = out.toString("UTF-8");
            new JSONObject(text).getJSONObject("words_result");
            return text;
        } catch (Exception e) {
            throw new OCRError("识别结果无效: " + e.getMessage());
        }
    }

    private static void postError(final OnResultListener<?> listener, final OCRError error) {
        post(new Runnable() {
            @Override public void run() {
                listener.onError(error);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
