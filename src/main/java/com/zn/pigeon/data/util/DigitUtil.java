package com.zn.pigeon.data.util;

public class DigitUtil {

    /**
     * 身份证号脱敏：保留前4位和后4位，中间用*代替。8位以下原样返回
     */
    public static String idCardHide(String idCard) {
        if (idCard == null || idCard.length() <= 8) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 4));
        for (int i = 4; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
