/*
 * Shows a discovery web page in a WebView whose address is rebuilt on every resume from the app's
 * stored login token. onResume removes "bearer " from the token, blanks tokens that begin with
 * "default", appends the result as a token query parameter to a fixed page address and loads it.
 * init hands the fragment to the host activity through IBackInterface and installs a web client
 * that copies page titles into the title bar and sends links containing a fixed site address to
 * the login screen. The presenter is created, but getData requests nothing and showSuccess ignores
 * results.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.WebExtraBean;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.view.MyWebView;
import com.zn.pigeon.data.util.L;
import com.zn.pigeon.data.util.T;

public class DiscoverFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    private String argument;

    /**
     * Stores s in the Bundle under key "s"; setArguments then caches it in argument.
     */
    public static DiscoverFragment getInstance(String s) {
        Bundle args = new Bundle();
        args.putString("s", s);
        DiscoverFragment fragment = new DiscoverFragment();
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
     * Replaced with a new wrapper on each onResume.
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
     * init casts the host activity to this interface, so a host that does not implement it makes
     * init throw ClassCastException.
     */
    public interface IBackInterface {
        void setSelectedFragment(DiscoverFragment f);
    }

    IBackInterface backInterface;

    @Override
    protected void getData() {

    }

    @Override
    protected void init() {
        backImg.setVisibility(View.GONE);
        backInterface = (IBackInterface) getActivity();
        backInterface.setSelectedFragment(DiscoverFragment.this);
        backImg.setVisibility(View.GONE);
        mWeb.setOnWebClient(new MyWebView.OnWebClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title starting with "http" or "xzt" becomes empty, and a null title leaves the
                // bar as it was; titleTxt is checked because unbind sets it to null.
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
                // true cancels the WebView's own load: a URL containing the fixed home-site
                // address opens LoginActivity instead, and any other URL returns false.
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
     * Every back-key press returns true as consumed, even when the WebView has no history; other
     * keys return false.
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
        // Guarded because the binding class clears mWeb on unbind.
        if (mWeb != null) {
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void showSuccess(ClientSuccessResult success) throws Exception {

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
     * true only when the WebView could go back and did; otherwise the caller must handle the back
     * press.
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
        // getToken must not return null, since startsWith is called on the result.
        String token = App.getInstance().getToken();
        if (token.startsWith("default")) {
            token = "";
        }
        // replace removes every "bearer " occurrence, so "bearer abc" becomes "abc", while a token
        // starting with "default" becomes empty and the URL ends in "?token=".
        if (token.startsWith("bearer ")) {
            token = token.replace("bearer ", "");
        }
        // Because this runs on every resume, a token changed elsewhere, for example by logging in,
        // is used the next time the fragment resumes.
        mWebExtraBean = new WebExtraBean("https://wx.web-site.example/#/find" + "?token=" + token, WebExtraBean.TITLE_STATE_TONICE);
        L.i("mWebExtraBean loaded");
        mWeb.loadUrl(mWebExtraBean.getUrl());
    }
}
