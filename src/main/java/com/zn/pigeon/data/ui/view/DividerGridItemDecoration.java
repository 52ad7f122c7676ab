/*
 * Draws grid lines of the same thickness for every item. getItemOffsets makes room on each item's
 * right and bottom, and onDraw paints that space in a light grey for every child on screen.
 */
package com.zn.pigeon.data.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines: each item gets a divider on its right and bottom side.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint = new Paint();
    private int size;

    public DividerGridItemDecoration(Context context) {
        // Density is cut to an integer with a floor of 1 pixel: 2.75 gives 2, and 0.75 gives 0 and
        // so 1.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only right and bottom room is reserved, so adjacent items share one line instead of two.
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right line runs size past the bottom so the corner where the right and bottom
            // lines meet is filled.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}
