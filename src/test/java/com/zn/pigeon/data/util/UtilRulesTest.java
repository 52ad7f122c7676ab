/*
 * Plain unit checks of small utilities: typed preferences in SPUtils, the ID number check and
 * masking, and HTML stripping. Each test calls static helpers directly, with no screens involved.
 */
package com.zn.pigeon.data.util;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the small utilities: typed preferences, ID number check, masking, HTML stripping.
 * A plain Application keeps the app's SDK set-up out of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Test
    public void spUtilsKeepsTheTypeOfEachValue() {
        Context context = RuntimeEnvironment.getApplication();
        // Stores a string, an int and a boolean, each of which must come back through its typed
        // getter.
        SPUtils.put(context, "token", "bearer abc");
        SPUtils.put(context, "userId", 42);
        SPUtils.put(context, "isSelect", true);

        assertEquals("bearer abc", SPUtils.get(context, "token", "default"));
        assertEquals(42, SPUtils.getInteger(context, "userId", 0));
        assertTrue(SPUtils.getBoolean(context, "isSelect", false));
        assertEquals("default", SPUtils.get(context, "missing", "default"));
        assertEquals(7, SPUtils.getInteger(context, "missingId", 7));

        // A stored value wins over the default passed in, even when it equals the text "default".
        SPUtils.put(context, "token", "default");
        assertEquals("default", SPUtils.get(context, "token", ""));
    }

    @Test
    public void idCardNeedsFormatBirthDateAndCheckDigit() {
        // A lower-case x check digit is accepted, as is 29 February in a leap year.
        assertTrue(IDCardUtils.isVerify("11010519491231002X"));
        assertTrue(IDCardUtils.isVerify("11010519491231002x"));
        assertTrue(IDCardUtils.isVerify("320102198802290011"));
        assertFalse(IDCardUtils.isVerify("110105194912310021")); // wrong check digit
        assertFalse(IDCardUtils.isVerify("110105199902300015")); // 30 February, check digit right
        // A birth date later than today is rejected.
        assertFalse(IDCardUtils.isVerify("110105209901010012")); // born in the future
        // Seventeen characters, an empty string and null are all rejected.
        assertFalse(IDCardUtils.isVerify("11010519491231002"));
        assertFalse(IDCardUtils.isVerify(""));
        assertFalse(IDCardUtils.isVerify(null));
    }

    @Test
    public void idCardHideMasksTheMiddle() {
        // Keeps the first four and last four characters and masks the ten in between, 4 + 10 + 4 =
        // 18.
        assertEquals("1101**********002X", DigitUtil.idCardHide("11010519491231002X"));
        assertEquals("", DigitUtil.idCardHide(""));
    }

    @Test
    public void stripHtmlLeavesPlainText() {
        // Tags are removed and the text pieces are joined without spaces; null gives an empty
        // string.
        assertEquals("关于印发通知", ToolUtil.stripHtml("<p><span style=\"color:red\">关于</span>印发<br/>通知</p>"));
        assertEquals("", ToolUtil.stripHtml(null));
    }
}
