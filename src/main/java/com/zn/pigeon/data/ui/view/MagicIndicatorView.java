/*
 * Horizontal tab strip linked to a ViewPager. setData keeps the pager and the title list, listens
 * for page changes and builds one TextView per title in notifyDataSetChanged. Clicking a tab sets
 * the pager page; a page change calls select, which recolors every tab, bolds the chosen one if
 * enabled and scrolls to center it. setData must run before notifyDataSetChanged, which reads both
 * fields.
 */
package com.zn.pigeon.data.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 顶部标签栏：每个标题一个 TextView，点击切换 ViewPager，翻页时改变选中颜色
 */
public class MagicIndicatorView extends HorizontalScrollView {
    private LinearLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The caller's list itself, so notifyDataSetChanged() sees its later changes.
     */
    private List<String> titles;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private boolean textBold;

    public MagicIndicatorView(Context context) {
        this(context, null);
    }

    public MagicIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scroll view holds one horizontal LinearLayout that contains all the tabs.
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setColorId(int normalColorRes, int selectedColorRes) {
        // The new colors show at the next select, which is the next page change or
        // notifyDataSetChanged.
        normalColor = ContextCompat.getColor(getContext(), normalColorRes);
        selectedColor = ContextCompat.getColor(getContext(), selectedColorRes);
    }

    /**
     * 选中的标题是否加粗
     */
    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
    }

    public void setData(ViewPager viewPager, List<String> titles) {
        this.viewPager = viewPager;
        this.titles = titles;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        // 15dp converted to pixels for the current screen density, used as the left and right
        // padding of each tab.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // A final copy of i, so each click listener keeps its own tab's position.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page so the rebuilt tabs match it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? selectedColor : normalColor);
            tab.setTypeface(selected && textBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // getChildAt returns null when position is past the last tab, e.g. with an empty title
        // list.
        View tab = tabLayout.getChildAt(position);
        if (tab != null) {
            // Centers the tab: on a 1080px view, a tab at left 900 with width 200 gives 900 - 440
            // = 460; negative targets near the start are clamped by the scroll view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
