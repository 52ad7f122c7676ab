/*
 * Shows one PolicyBean passed in through the fragment arguments. init turns its subject, industry
 * and support-form lists into semicolon-joined text rows, renders its HTML content both in a
 * TextView and in a WebView, and lists its labels in a RecyclerView. The bean is read from the
 * Bundle in setArguments, so it is already set when init runs. ArticleWebViewClient keeps the
 * WebView on the loaded article by sending any link to an external app, and after each page load
 * it calls imgReset.
 */
package com.zn.pigeon.data.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.PolicyBean;
import com.zn.pigeon.data.ui.adapter.LabelAdapter;
import com.zn.pigeon.data.ui.view.FlowLayoutManager;
import com.zn.pigeon.data.ui.view.SpaceItemDecoration;
import com.zn.pigeon.data.ui.view.URLImageParser;
import com.zn.pigeon.data.util.T;

public class PolicyContentFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    /**
     * Null when the arguments lack a "policy" entry; init then leaves every view as the layout
     * defines it.
     */
    private PolicyBean bean;

    @BindView(R.id.id_fragment_policy_content_subject_layout)
    LinearLayout subjectLayout;
    @BindView(R.id.id_fragment_policy_content_subject_txt)
    TextView subjectTxt;
    @BindView(R.id.id_fragment_policy_content_user_layout)
    LinearLayout userLayout;
    @BindView(R.id.id_fragment_policy_content_user_txt)
    TextView userTxt;
    @BindView(R.id.id_fragment_policy_content_support_layout)
    LinearLayout supportLayout;
    @BindView(R.id.id_fragment_policy_content_support_txt)
    TextView supportTxt;
    @BindView(R.id.id_fragment_policy_content_object_layout)
    LinearLayout objectLayout;
    @BindView(R.id.id_fragment_policy_content_object_txt)
    TextView objectTxt;
    @BindView(R.id.id_fragment_policy_content_content_txt)
    TextView contentTxt;
    @BindView(R.id.id_fragment_policy_content_recy)
    RecyclerView recy;
    @BindView(R.id.id_fragment_policy_content_content_web)
    WebView contentWeb;

    LabelAdapter adapter;

    /**
     * Stores the bean under "policy"; setArguments reads it back from the same key.
     */
    public static PolicyContentFragment getInstance(PolicyBean bean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("policy",bean);
        PolicyContentFragment fragment = new PolicyContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        bean = (PolicyBean) arguments.getSerializable("policy");
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy_content;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void init() {

        // JavaScript is needed by imgReset, which runs as a javascript: URL once a page finishes
        // loading.
        contentWeb.getSettings().setJavaScriptEnabled(true);
        contentWeb.setWebViewClient(new ArticleWebViewClient());

        if (bean!=null){
            // If this list is null or empty, the subject row keeps the visibility set in the
            // layout, unlike the industry and support rows below, which are hidden.
            if (bean.getInfluence_subject()!=null && bean.getInfluence_subject().size()>0){
                String txt = "";
                // Blank entries are skipped and the rest are joined with ";", e.g. ["Tax", " ",
                // "Loans"] becomes "Tax;Loans". The empty check on txt avoids a leading separator.
                for (String subject : bean.getInfluence_subject()){
                    if (!"".equals(subject.trim())){
                        txt = "".equals(txt) ? subject : txt + ";" + subject;
                    }
                }

                // A list holding only blank entries produces "" and hides the row.
                if (!"".equals(txt)){
                    subjectLayout.setVisibility(View.VISIBLE);
                    subjectTxt.setText(txt);
                }else {
                    subjectLayout.setVisibility(View.GONE);
                }

            }

            // Same joining rule as the subject row, with the result shown in the user row.
            if (bean.getIndustry()!=null && bean.getIndustry().size()>0){
                String txt = "";
                for (String industry : bean.getIndustry()){
                    if (!"".equals(industry.trim())){
                        txt = "".equals(txt) ? industry : txt + ";" + industry;
                    }
                }

                if (!"".equals(txt)){
                    userLayout.setVisibility(View.VISIBLE);
                    userTxt.setText(txt);
                }else {
                    userLayout.setVisibility(View.GONE);
                }

            }else {
                userLayout.setVisibility(View.GONE);
            }

            // Same joining rule again, for the support row.
            if (bean.getPolicy_support_form()!=null && bean.getPolicy_support_form().size()>0){
                String txt = "";
                for (String form : bean.getPolicy_support_form()){
                    if (!"".equals(form.trim())){
                        txt = "".equals(txt) ? form : txt + ";" + form;
                    }
                }

                if (!"".equals(txt)){
                    supportLayout.setVisibility(View.VISIBLE);
                    supportTxt.setText(txt);
                }else {
                    supportLayout.setVisibility(View.GONE);
                }

            }else {
                supportLayout.setVisibility(View.GONE);
            }

            // The same HTML is used twice. It is parsed into a Spanned for contentTxt, where
            // URLImageParser supplies the images and LinkMovementMethod makes links tappable. It
            // is also loaded into contentWeb with no base URL and UTF-8 encoding.
            if (!TextUtils.isEmpty(bean.getContentAfter())){
                URLImageParser p = new URLImageParser(contentTxt);
                SpannableString builder = new SpannableString(Html.fromHtml(bean.getContentAfter(),p,null));
                contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
                contentTxt.setText(builder);

                contentWeb.loadDataWithBaseURL(null, bean.getContentAfter(), "text/html", "utf-8", null);

            }else {
                // With no content the text is cleared, and the WebView is left without anything
                // loaded.
                contentTxt.setText("");
            }

            // Labels come straight from the bean. SpaceItemDecoration adds spacing between them,
            // and nested scrolling is turned off so the list does not run its own nested scroll
            // inside its parent.
            adapter = new LabelAdapter(bean.getLabel(),0);
            recy.setNestedScrollingEnabled(false);
            recy.addItemDecoration(new SpaceItemDecoration(10));
            recy.setLayoutManager(new FlowLayoutManager());
            recy.setAdapter(adapter);

        }

    }

    @Override
    protected void getData() {

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the server's error text as a toast.
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    // Scales images in the loaded page down to the view width
    private void imgReset() {
        // Relies on the JavaScript setting made in init. It acts on whatever page is currently
        // loaded, so it only affects img elements that already exist, which is why onPageFinished
        // calls it.
        contentWeb.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                "{"
                + "var img = objs[i];  " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    /**
     * Declared as a non-static inner class so that it can call the fragment's startActivity and
     * imgReset.
     */
    public class ArticleWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app handles this link: it is dropped and the article stays.
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }


}
