/*
 * Shows a web page whose address and title style come from a WebExtraBean passed in the launching
 * Intent. open stores the bean under its class name, and init reads it back with that key. init
 * then colours the status bar and title bar by the bean's title state, wires the title's left back
 * action and loads the URL. initEvent copies page titles into the title bar. The hardware back key
 * steps back through web history and finishes the activity once there is no history left.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseActivity;
import com.zn.pigeon.data.bean.WebExtraBean;
import com.zn.pigeon.data.ui.view.MyWebView;
import com.zn.pigeon.data.ui.view.TitlewithX;

public class WebActivity extends BaseActivity {

    @BindView(R.id.id_web_title)
    TitlewithX mTitle;

    @BindView(R.id.id_title_img2)
    ImageView backImg;

    @BindView(R.id.id_web)
    MyWebView mWeb;

    private WebExtraBean mWebExtraBean;

    /**
     * init reads the extra back with getSerializableExtra under the same class-name key, so the
     * two keys must stay in step.
     */
    public static void open (Context context, WebExtraBean bean) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebExtraBean.class.getName(), bean);
        context.startActivity(intent);
    }

    @Override
    public void init () {
        mWebExtraBean = (WebExtraBean) getIntent().getSerializableExtra(WebExtraBean.class.getName());
        // Three title states pick specific colours. Any other value falls back to colorPrimary,
        // the same colour as TITLE_STATE_POOR. Only TITLE_STATE_TONICE also sets the title bar
        // background.
        if (mWebExtraBean.getTitleState() == WebExtraBean.TITLE_STATE_PARTY){
            setStatusBarBgColor(this, R.color.color_patry_theme);
        } else if (mWebExtraBean.getTitleState() == WebExtraBean.TITLE_STATE_POOR) {
            setStatusBarBgColor(this, R.color.colorPrimary);
        } else if (mWebExtraBean.getTitleState() == WebExtraBean.TITLE_STATE_TONICE) {
            setStatusBarBgColor(this, R.color.white);
            mTitle.setBackgroundResources(R.color.white);
        } else {
            setStatusBarBgColor(this, R.color.colorPrimary);
        }

        // The separate back image is hidden. Going back is handled by the title's left action and
        // by the back key instead.
        backImg.setVisibility(View.GONE);
        mTitle.setOnLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the hardware back key below, this path neither checks canGoBack nor calls
                // finish.
                mWeb.backTo();
            }
        });

        mWeb.loadUrl(mWebExtraBean.getUrl());
    }

    @Override
    public void initEvent () {
        mWeb.setOnWebClient(new MyWebView.OnWebClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // A title that starts with http or xzt is replaced by an empty string. For
                // example, a title equal to the page's URL shows as blank. A null title is passed
                // to setTitle unchanged.
                if (title != null) {
                    if (title.startsWith("http")) {
                        title = "";
                    }
                    if (title.startsWith("xzt")) {
                        title = "";
                    }
                }
                mTitle.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returns false for every URL, so no address is intercepted here.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches consume the back key by returning true, so the base class never receives
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK){ //如果是返回键
            if (mWeb.getWeb().canGoBack()) {
                mWeb.backTo();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onDestroy () {
        // Guarded because the field is filled only by view binding. The web view is destroyed
        // before the base class's onDestroy runs.
        if (mWeb != null) {
            mWeb.destroy();
        }
        super.onDestroy();
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_web;
    }
}
