/*
 * Adds a 1-pixel stroke of the given color to a view's GradientDrawable background; any other
 * background type fails the cast.
 */
package com.zn.pigeon.data.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 颜色工具
 */
public class ColorUtil {

    /**
     * 给控件设置边框颜色
     */
    public static void setStroke(View view, int color) {
        //得到view的背景
        GradientDrawable background = (GradientDrawable) view.getBackground().mutate();
        // The mutate() call above keeps this stroke from reaching other views that share the
        // drawable's state.
        background.setStroke(1, color);
        view.setBackgroundDrawable(background);
    }
}
