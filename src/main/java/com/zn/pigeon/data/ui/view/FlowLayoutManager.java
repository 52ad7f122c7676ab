/*
 * Flow layout for a RecyclerView: items are placed left to right and wrap to a new line when the
 * row is full. onLayoutChildren places every item, not only visible ones, and records totalHeight.
 * scrollVerticallyBy uses totalHeight to keep scrollY within 0 to totalHeight minus the view
 * height, moving all children by the amount scrolled.
 */
package com.zn.pigeon.data.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子项从左到右排列，放不下时换行，可竖向滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int scrollY = 0;
    private int totalHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Lets a wrap_content RecyclerView take the height of the laid out lines.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All attached views are scrapped, then every item is fetched and added again in order.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Wraps when the child would pass the right edge; the left check lets a child wider
            // than a row sit alone on a line instead of wrapping forever. E.g. right 300, left
            // 250, width 80 gives 330 > 300, so it wraps.
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Subtracting scrollY keeps the current scroll position across a relayout.
            layoutDecoratedWithMargins(child, left, top - scrollY, left + width, top + height - scrollY);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        // Bottom of the last line plus bottom padding; an empty list gives the top and bottom
        // padding only.
        totalHeight = top + lineHeight + getPaddingBottom();
        // Keeps the offset in range when the content got shorter.
        int maxScroll = Math.max(0, totalHeight - getHeight());
        if (scrollY > maxScroll) {
            // Moves children down by the excess so the last line ends at the bottom edge.
            offsetChildrenVertical(scrollY - maxScroll);
            scrollY = maxScroll;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, totalHeight - getHeight());
        // dy is clamped so scrollY stays in 0..maxScroll. E.g. scrollY 100, maxScroll 150: dy 80
        // gives 50; dy -130 gives -100.
        int scrolled = Math.max(-scrollY, Math.min(dy, maxScroll - scrollY));
        scrollY += scrolled;
        // Children move opposite to the scroll: scrolling down moves content up.
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
