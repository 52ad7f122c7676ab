/*
 * Converts between Bitmaps, strings and Base64 text using Android's Base64 with DEFAULT flags, and
 * computes a lowercase hex MD5 of a string's UTF-8 bytes. Every method is static and keeps no
 * state. The Bitmap pair are inverses over JPEG bytes. encode/decode and String2Base/Base2String
 * are inverses over the platform default charset. Failures are mostly printed and turned into null
 * or empty results rather than thrown.
 */
package com.zn.pigeon.data.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class Base64Utils {


    /**
     * bitmap转为base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 is the highest JPEG quality, and any alpha channel is lost because
                // JPEG has none. A null bitmap skips this block, and the method returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // DEFAULT flags wrap the output into lines, so the returned string contains
                // newlines.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * base64转为bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * base64加密
     *
     * @param s
     * @return s.getBytes() 是通过getBytes()方法将字符串转为byte []数组
     * Base64.encode 是通过encode方法对该数组进行加密处理，加密后的结果为byte[]数组
     * new String() 最后 再通过new string将加密后的byte[]数组转为字符串即可
     */
    public static String String2Base(String s) {
        // Null or empty input gives an empty string; Base2String, decode and encode have no such
        // check.
        if (s == null || s.isEmpty()) {
            return "";
        } else {
            return new String(Base64.encode(s.getBytes(), Base64.DEFAULT));
        }

    }

    /**
     * base64解密
     *
     * @param s
     * @return new String 将字符串先转为byte[]的字节码
     * 通过 Base64.decode 将byte[]解密后得到的仍是一个byte[]
     * 最后通过new String 转为 string
     */
    public static String Base2String(String s) {
        return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
    }

    public static String decode(String str) {
        return new String(Base64.decode(str.getBytes(), Base64.DEFAULT));
    }

    public static String encode(String str) {
        return new String(Base64.encode(str.getBytes(), Base64.DEFAULT));
    }

    public static String MD5(String sourceStr) {
        String resultStr = "";
        byte[] source = getContentBytes(sourceStr);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] temp = md.digest(source);
            for (int i = 0; i < temp.length; i++) {//将得到的字节数组变成字符串返回
                // Masking turns the signed byte into 0..255, and values below 16 get a leading
                // zero so each byte is two hex digits. For example, 0x0a becomes "0a", which gives
                // 32 characters for the 16-byte digest.
                int value = temp[i] & 0xff;
                if (value < 16) {
                    resultStr += "0";
                }
                resultStr += Integer.toHexString(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultStr;
    }

    private static byte[] getContentBytes(String content) {
        try {
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:UTF-8");
        }
    }
}
