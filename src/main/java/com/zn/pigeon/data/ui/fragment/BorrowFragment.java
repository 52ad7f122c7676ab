/*
 * Shows a borrowing web page inside a titled WebView screen. getData asks the presenter for the
 * page address, and showSuccess loads that address once the response's code field is 0. init hands
 * the fragment to its host activity through IBackInterface, hides the back arrow, and installs a
 * web client that copies page titles into the title bar and sends links containing a fixed site
 * address to the login screen. onBackPressed and onKeyDown step back through WebView history, and
 * onDestroy destroys the WebView before the fragment's own teardown.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.WebExtraBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.view.MyWebView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

/**
 * The fragment is its own IBaseView, so the BasePersenter2 built in createPresent reports load,
 * success and error back to the methods below.
 */
public class BorrowFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    private String argument;

    /**
     * Puts s into the Bundle under key "s"; the overridden setArguments then copies it into
     * argument.
     */
    public static BorrowFragment getInstance(String s) {
        Bundle args = new Bundle();
        args.putString("s", s);
        BorrowFragment fragment = new BorrowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        // args must be non-null, since getString is called on it directly.
        super.setArguments(args);
        argument = args.getString("s");
    }

    /**
     * Null until showSuccess receives a response whose code is 0.
     */
    private WebExtraBean mWebExtraBean;

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_title_default_back_img)
    ImageView backImg;
    @BindView(R.id.id_web)
    MyWebView mWeb;

    /**
     * The host activity must implement this: init casts getActivity() to it, so any other host
     * makes init throw ClassCastException.
     */
    public interface IBackInterface {
        void setBorrowFragment(BorrowFragment f);
    }

    IBackInterface backInterface;

    @Override
    protected void getData() {
        // The reply to this request reaches showSuccess or showErr through the presenter.
        mPresent.fectch(ClientBeanUtils.getBorrowUrl());
    }

    @Override
    protected void init() {
        backImg.setVisibility(View.GONE);
        // getActivity() must be attached and non-null when init runs.
        backInterface = (IBackInterface) getActivity();
        backInterface.setBorrowFragment(BorrowFragment.this);
        backImg.setVisibility(View.GONE);
        mWeb.setOnWebClient(new MyWebView.OnWebClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null) {
                    if (title.startsWith("http")) {
                        title = "";
                    }
                    if (title.startsWith("xzt")) {
                        title = "";
                    }
                    if (titleTxt != null) {
                        titleTxt.setText(title);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView's own navigation: only a URL containing the
                // fixed home-site address is intercepted and opens LoginActivity instead, and
                // every other URL returns false.
                boolean b = false;
                if (url.contains("http://www.home-site.example/")) {
                    LoginActivity.open(mContext);
                    b = true;
                }
                return b;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    /**
     * Returns true for every back-key press, whether or not the WebView had history to step back
     * through; any other key returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWeb.getWeb().canGoBack()) {
                mWeb.backTo();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // mWeb is checked because unbind sets it to null.
        if (mWeb != null) {
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showSuccess(ClientSuccessResult success) throws Exception {
        // The full response body is parsed as JSON and its code field read; with code 0 the
        // separate result string is used directly as the page URL, and any other code shows an
        // error toast.
        if (GsonUtils.getInt(GsonUtils.getJSONObject(success.resultAll), "code") == 0) {
            mWebExtraBean = new WebExtraBean(success.result, WebExtraBean.TITLE_STATE_TONICE);
            mWeb.loadUrl(mWebExtraBean.getUrl());
        } else {
            T.showToast("获取url错误");
        }
    }

    @Override
    public void showErr(ClientErrorResult err) throws Exception {
        T.showToast(err.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    /**
     * Returns true only when the WebView had history and stepped back; false tells the caller the
     * back press was not handled here.
     */
    public boolean onBackPressed() {
        boolean b = false;
        if (mWeb.getWeb().canGoBack()) {
            mWeb.backTo();
            b = true;
        }
        return b;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
