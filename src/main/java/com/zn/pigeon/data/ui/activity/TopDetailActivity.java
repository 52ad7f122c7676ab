/*
 * Shows one policy article fetched by an id passed in the launching intent. open() puts the id
 * under the "id" key, init() reads it back and sets up the WebView, and getData() sends request
 * code 1 through the presenter. showSuccess() parses the reply into a PolicyBean, fills the title,
 * author and date views, and renders the HTML body. The WebView's client resizes images once each
 * page finishes loading, and it hands every clicked link to an outside app instead of navigating
 * inside the view.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.PolicyBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.view.URLImageParser;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;
import com.zn.pigeon.data.util.ToolUtil;

public class TopDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;

    @BindView(R.id.id_policy_detail_title_txt)
    TextView titlePolicyTxt;

    @BindView(R.id.id_policy_detail_unit_txt)
    TextView unitTxt;

    @BindView(R.id.id_policy_detail_date_txt)
    TextView dateTxt;

    @BindView(R.id.id_top_content_txt)
    TextView contentTxt;

    @BindView(R.id.id_top_content_web)
    WebView contentWeb;

    /**
     * Starts empty, then init() overwrites it with the "id" extra; getStringExtra returns null
     * when the extra is absent.
     */
    private String id = "";

    /**
     * Holds the last policy parsed in showSuccess.
     */
    PolicyBean bean;

    /**
     * The "id" key must match the key that init() reads.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, TopDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText(getString(R.string.app_name));
        id = getIntent().getStringExtra("id");
        // JavaScript must stay enabled because imgReset() works by loading a javascript: URL into
        // this view.
        contentWeb.getSettings().setJavaScriptEnabled(true);
        contentWeb.getSettings().setAllowFileAccess(false);
        // This client receives both the page-finished callback and every link navigation for the
        // article.
        contentWeb.setWebViewClient(new ArticleWebViewClient());
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.id_title_default_back_img)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id_title_default_back_img)
            finish();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_top_detail;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Request code 1 is the only code showSuccess handles, so a reply under any other code is
        // ignored.
        mPresent.fectch(1, ClientBeanUtils.getPolicyId(id));
    }

    @Override
    public void showSuccess(final ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1) {
            bean = GsonUtils.getObj(result.result, PolicyBean.class);
            String title = ToolUtil.stripHtml(bean.getTitle());
            // Title and author go through Html.fromHtml, so any markup left in them is shown as
            // styled text instead of raw tags.
            titlePolicyTxt.setText(Html.fromHtml(title));
            unitTxt.setText(Html.fromHtml(bean.getAuthor()));
            dateTxt.setText("发文日期：" + bean.getTime());
            // An empty or null body clears the text view and leaves both views' visibility as the
            // layout set it.
            if (!TextUtils.isEmpty(bean.getContentAfter())) {
                // URLImageParser receives contentTxt as the target for images referenced by img
                // tags, and LinkMovementMethod makes links in the spanned text clickable.
                URLImageParser urlImageGetter = new URLImageParser(contentTxt);
                Spanned lStyleSpan = Html.fromHtml(bean.getContentAfter(), urlImageGetter, null);
                SpannableString spannableString = new SpannableString(lStyleSpan);
                contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
                contentTxt.setText(spannableString);
                // The same HTML is loaded with a null base URL as UTF-8 text/html; onPageFinished
                // then triggers imgReset().
                contentWeb.loadDataWithBaseURL(null, bean.getContentAfter(), "text/html", "utf-8", null);
                // The WebView is made visible and the text view is hidden, so readers see the
                // WebView rendering of the body.
                contentWeb.setVisibility(View.VISIBLE);
                contentTxt.setVisibility(View.GONE);
            } else {
                contentTxt.setText("");
            }
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
    }

    /**
     * A non-static inner class, so it can call the activity's startActivity() and imgReset().
     */
    public class ArticleWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each URL becomes an ACTION_VIEW intent in the BROWSABLE category, with component and
            // selector cleared so only the URI and category decide which app handles it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link: it is dropped and the article stays.
            }
            // Returning true stops the WebView from loading the URL itself, whether or not an app
            // was found.
            return true;
        }
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 重置webview中img标签的图片大小
     */
    private void imgReset() {
        // Injects a script that sets max-width 100% and height auto on every img element, so wide
        // images shrink to the view's width and keep their aspect ratio.
        contentWeb.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{"
                + "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

}
