/*
 * Shows one policy's detail, found by the id passed to open(). getData() sends request 1, and its
 * reply becomes the PolicyBean that fills the header, sets the collect icon and builds a three-tab
 * pager of content, related and recommended fragments. The collect icon sends request 2 or 3,
 * depending on the bean's collection flag, and each reply reloads the detail through getData().
 * The share icon opens a ShareDialog for the policy's share URL. Opening time is stamped in
 * init(), closing time in onDestroy(), and both go to the server as a read record under request 4.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.PolicyBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.dialog.ShareDialog;
import com.zn.pigeon.data.ui.adapter.ViewPagerAdapter;
import com.zn.pigeon.data.ui.fragment.PolicyContentFragment;
import com.zn.pigeon.data.ui.fragment.PolicyRecommendFragment;
import com.zn.pigeon.data.ui.fragment.PolicyRelationFragment;
import com.zn.pigeon.data.ui.view.MagicIndicatorView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;
import com.zn.pigeon.data.util.TimeUtil;
import com.zn.pigeon.data.util.ToolUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 政策详情
 */
public class PolicyDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    /**
     * Null until request 1 succeeds; the collect and share clicks check for null before using it.
     */
    PolicyBean bean;
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_title_default_collect_img)
    ImageView collectImg;
    @BindView(R.id.id_title_default_right_img)
    ImageView rightImg;
    @BindView(R.id.id_policy_detail_title_txt)
    TextView titlePolicyTxt;
    @BindView(R.id.id_policy_detail_unit_txt)
    TextView unitTxt;
    @BindView(R.id.id_policy_detail_date_txt)
    TextView dateTxt;

    @BindView(R.id.magic_view)
    MagicIndicatorView magicView;

    /**
     * Titles and fragments are filled in step, so the title at each index labels the fragment at
     * the same index.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> listFm = new ArrayList<>();

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ViewPagerAdapter adapter;

    private String id = "";
    /**
     * Both times use the "yyyy-MM-dd HH:mm:ss" format; startTime is set once in init() and endTime
     * in onDestroy().
     */
    private String startTime = "";
    private String endTime = "";




    /**
     * The id is the only extra; init() reads it back and it later drives the detail, collect,
     * share and read-record requests.
     */
    public static void open(Context ctx, String id) {
        Intent intent = new Intent(ctx, PolicyDetailActivity.class);
        intent.putExtra("id", id);
        ctx.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText(getString(R.string.app_name));

        id = getIntent().getStringExtra("id");
        rightImg.setImageResource(R.drawable.icon_share_gray);
        rightImg.setVisibility(View.VISIBLE);
        collectImg.setVisibility(View.VISIBLE);

        // Marks the start of the reading span reported in onDestroy().
        startTime = TimeUtil.getTime(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    @OnClick({R.id.id_title_default_back_img, R.id.id_title_default_collect_img, R.id.id_title_default_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
            case R.id.id_title_default_collect_img:
                // A login id above 0 counts as logged in; otherwise the login screen opens and no
                // request is sent.
                if (App.getInstance().getLoginId() > 0) {
                    if (bean != null) {
                        // A flag of "0" sends request 3 to remove the collection, and any other
                        // value, null included, sends request 2 to add it. Both are skipped while
                        // the detail is still loading.
                        if ("0".equals(bean.getCollectionFlag())) {
                            mPresent.fectch(3, ClientBeanUtils.delPolicyCollect(id, App.getInstance().getLoginId()));//取消收藏
                        } else {
                            mPresent.fectch(2, ClientBeanUtils.savePolicyCollect(id, App.getInstance().getLoginId()));//收藏
                        }
                    }
                } else {
                    LoginActivity.open(mContext);
                }
                break;
            case R.id.id_title_default_right_img:
                String title = "";
                // Until the detail loads, the share title falls back to an empty string.
                if (bean != null) title = bean.getTitle();
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.setUrl(MyConfig.getShareDetailUrl(id), title, "");
                shareDialog.show();
                break;
        }
    }


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(1, ClientBeanUtils.getPolicyId(id));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1) {
            // Replaces any earlier bean, so later clicks see the collection flag from the latest
            // reload.
            bean = GsonUtils.getObj(result.result, PolicyBean.class);
            // The title goes through ToolUtil.stripHtml and then Html.fromHtml before display.
            String s = ToolUtil.stripHtml(bean.getTitle());
            titlePolicyTxt.setText(Html.fromHtml(s));
            unitTxt.setText(bean.getAuthor());
            dateTxt.setText("发文日期：" + bean.getTime());
            // The icon follows the same flag as the click: "0" shows icon_collect, and the next
            // click will remove the collection.
            if ("0".equals(bean.getCollectionFlag())) {
                collectImg.setImageResource(R.drawable.icon_collect);
            } else {
                collectImg.setImageResource(R.drawable.icon_collect_no);
            }
            // Clearing first keeps a reload after collect or uncollect from adding a second set of
            // tabs and fragments.
            listTitle.clear();
            listFm.clear();
            listTitle.add("政策内容");
            listTitle.add("政策关联");
            listTitle.add("相关推荐");
            listFm.add(PolicyContentFragment.getInstance(bean));
            listFm.add(PolicyRelationFragment.getInstance(bean.get_id()));
            listFm.add(PolicyRecommendFragment.getInstance(bean.get_id()));

            magicView.setColorId(R.color.color_text_magic, R.color.color_patry_theme);
            magicView.setTextBold(false);
            magicView.setData(viewPager, listTitle);
            adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
            viewPager.setAdapter(adapter);
            // The limit equals the fragment count, here 3, so every tab stays alive when the user
            // swipes between them.
            viewPager.setOffscreenPageLimit(listFm.size());
        }
        // After adding or removing a collection, the server message is shown and the detail is
        // fetched again, which refreshes the flag, the icon and the pager.
        if (result.requestCode == 2) {
            T.showToast(result.result);
            getData();

        }
        if (result.requestCode == 3) {
            T.showToast(result.result);
            getData();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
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


    @Override
    public void initEvent() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_policy_detail;
    }

    @Override
    public void onDestroy() {
        // The closing time is stamped before the request is built, so the record spans from init()
        // to here.
        endTime = TimeUtil.getTime(new Date(), "yyyy-MM-dd HH:mm:ss");

        // Request code 4 has no branch in showSuccess(), so a successful reply changes nothing on
        // screen.
        mPresent.fectch(4, ClientBeanUtils.saveReadRecord(id, startTime, endTime));

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    
}
