package com.zn.pigeon.data.util;

public class ToolUtil {

    /**
     * 去掉HTML标签，返回纯文本；null 返回 ""
     */
    public static String stripHtml(String content) {
        if (content == null) {
            return "";
        }
        return content.replaceAll("<[^>]*>", "").trim();
    }
}
