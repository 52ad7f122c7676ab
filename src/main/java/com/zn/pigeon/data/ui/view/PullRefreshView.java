package com.zn.pigeon.data.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.andview.refreshview.XRefreshView;

/**
 * XRefreshView with pull-up load-more turned on.
 */
public class PullRefreshView extends XRefreshView {

    public PullRefreshView(Context context) {
        this(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPullLoadEnable(true);
    }

    /**
     * 结束下拉刷新和上拉加载
     */
    public void stop() {
        stopRefresh();
        stopLoadMore();
    }

    /**
     * 关闭上拉加载
     */
    public void setPullLoadNone() {
        setPullLoadEnable(false);
    }
}
