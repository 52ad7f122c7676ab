/*
 * Hosts the order list as four tabs, each showing a ProcessOrderFragment built with a status
 * argument. init builds a title list and a fragment list in the same order, hands the titles and
 * the ViewPager to the indicator, and gives the fragments to a ViewPagerAdapter. No request is
 * made from this activity's own getData, and showSuccess does nothing. Only errors and the loading
 * indicator are handled here.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.ui.adapter.ViewPagerAdapter;
import com.zn.pigeon.data.ui.fragment.ProcessOrderFragment;
import com.zn.pigeon.data.ui.view.MagicIndicatorView;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class ProcessOrderActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Parallel to listFm: the title at index i labels the fragment at index i.
     */
    private List<String> listTitle;
    private List<Fragment> listFm;

    public static void open(Context context) {
        Intent intent = new Intent(context, ProcessOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {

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
    public int setLayoutId() {
        return R.layout.activity_process_order;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("订单管理");

        // Four tabs with the argument values "", "1", "2" and "3". Adding a tab means adding to
        // both lists at the same position.
        listTitle = new ArrayList<>();
        listTitle.add("全部");
        listTitle.add("待受理");
        listTitle.add("受理中");
        listTitle.add("已完结");

        listFm = new ArrayList<>();
        // The empty-string argument is used for the first, unfiltered tab.
        listFm.add(ProcessOrderFragment.getInstance(""));
        listFm.add(ProcessOrderFragment.getInstance("1"));
        listFm.add(ProcessOrderFragment.getInstance("2"));
        listFm.add(ProcessOrderFragment.getInstance("3"));

        // Sets the indicator's two text colours, the first from color_text_magic and the second
        // from colorPrimary.
        magicView.setColorId(R.color.color_text_magic, R.color.colorPrimary);
        magicView.setTextBold(false);
        // The indicator receives the pager before the pager has an adapter, so the two lists must
        // already agree in length and order.
        magicView.setData(viewPager, listTitle);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 4. With four pages, every page stays within the limit
        // of the current one, so no fragment is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(listFm.size());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({
            R.id.id_title_default_back_img
    })
    public void onViewClicked(View view) {
        // Only the back image is bound, and it finishes the activity.
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
        }
    }
}
