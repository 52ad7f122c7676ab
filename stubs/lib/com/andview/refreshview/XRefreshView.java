package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for XRefreshView: a vertical container that, once inflated, puts a header "下拉刷新" above
 * its content and a footer "加载更多" below it. Tapping the header refreshes, tapping the footer loads
 * more; each shows its busy text until stopRefresh / stopLoadMore.
 */
public class XRefreshView extends LinearLayout {
    private final TextView mHeader;
    private final TextView mFooter;
    private XRefreshViewListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override public void onRefresh(boolean isPullDown) {
        }

        @Override public void onLoadMore(boolean isSilence) {
        }
    }

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeader = label("下拉刷新");
        // XRefreshView starts a refresh when the content is pulled down; here only a header tap or
        // startRefresh does, with no gesture handling.
        mHeader.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                startRefresh();
            }
        });
        mFooter = label("加载更多");
        // The library loads more when the list is pulled or scrolled past its end; here only a
        // footer tap does, and always with isSilence false.
        mFooter.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (!mLoading && mListener != null) {
                    mLoading = true;
                    mFooter.setText("正在加载...");
                    mListener.onLoadMore(false);
                }
            }
        });
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // The content takes the room left between header and footer.
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            if (params.height == LayoutParams.MATCH_PARENT) {
                params.height = 0;
                params.weight = 1;
            }
        }
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        mListener = listener;
    }

    public void startRefresh() {
        if (!mRefreshing && mListener != null) {
            mRefreshing = true;
            mHeader.setText("正在刷新...");
            mListener.onRefresh(true);
        }
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeader.setText("下拉刷新");
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooter.setText("加载更多");
    }

    public void setPullRefreshEnable(boolean enable) {
        mHeader.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setPullLoadEnable(boolean enable) {
        mFooter.setVisibility(enable ? VISIBLE : GONE);
    }
}
