package com.zn.pigeon.data.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * 内嵌 WebView（开启 JS），页面回调转给 OnWebClient
 */
public class MyWebView extends FrameLayout {
    private WebView mWebView;
    private OnWebClient onWebClient;

    public interface OnWebClient {
        void onReceivedTitle(WebView view, String title);

        void onProgressChanged(WebView view, int newProgress);

        /**
         * true = the link was handled here and the page does not load it.
         */
        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onPageFinished(WebView view, String url);
    }

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Callbacks can arrive before setOnWebClient, hence the null checks.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onWebClient != null && onWebClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (onWebClient != null) {
                    onWebClient.onPageFinished(view, url);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (onWebClient != null) {
                    onWebClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (onWebClient != null) {
                    onWebClient.onProgressChanged(view, newProgress);
                }
            }
        });
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnWebClient(OnWebClient onWebClient) {
        this.onWebClient = onWebClient;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public WebView getWeb() {
        return mWebView;
    }

    /**
     * 返回上一页；没有上一页时关闭所在的页面
     */
    public void backTo() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void destroy() {
        removeView(mWebView);
        mWebView.destroy();
    }
}
