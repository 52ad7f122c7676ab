package com.zn.pigeon.data.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18位居民身份证号校验：格式、出生日期、校验码（ISO 7064 MOD 11-2）
 */
public class IDCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isVerify(String idCard) {
        if (idCard == null || !idCard.matches("[1-9]\\d{16}[\\dXx]")) {
            return false;
        }
        String birth = idCard.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing turns dates such as 19990230 into an error instead of rolling them over.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (birth.compareTo("19000101") < 0 || date.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == Character.toUpperCase(idCard.charAt(17));
    }
}
