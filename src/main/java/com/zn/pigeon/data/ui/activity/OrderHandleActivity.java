/*
 * Builds a four-tab pager for loan handling: the titles and OrderHandleFragment instances are
 * created in matching order, index 0 to 3, and passed to a MagicIndicatorView and a
 * ViewPagerAdapter that share one ViewPager. The activity makes no requests of its own; getData
 * and showSuccess are empty, so any data loading is left to the fragments. Errors from the
 * presenter show as a toast.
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
import com.zn.pigeon.data.ui.fragment.OrderHandleFragment;
import com.zn.pigeon.data.ui.view.MagicIndicatorView;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

//受理 、处理、完结
public class OrderHandleActivity extends BaseIAct<IBaseView,BasePersenter2<IBaseView>>
        implements IBaseView {


    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> listFm;
    private List<String> listTitle;


    public static void open(Context context){
        context.startActivity(new Intent(context, OrderHandleActivity.class));
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.white);

        titleTxt.setText("贷款管理");
        // Titles are added in the same order as the fragments below, so the nth title sits beside
        // the nth fragment.
        listTitle=new ArrayList<>();
        listTitle.add("全部");
        listTitle.add("待受理");
        listTitle.add("受理中");
        listTitle.add("已完结");

        listFm=new ArrayList<>();
        // Each fragment gets its tab position as a string argument, from "0" for "全部" up to "3"
        // for "已完结".
        listFm.add(OrderHandleFragment.getInstance("0"));
        listFm.add(OrderHandleFragment.getInstance("1"));
        listFm.add(OrderHandleFragment.getInstance("2"));
        listFm.add(OrderHandleFragment.getInstance("3"));

        magicView.setColorId(R.color.color_text_magic, R.color.colorPrimary);
        magicView.setTextBold(false);
        // The indicator is bound to viewPager before the pager receives its adapter below.
        magicView.setData(viewPager, listTitle);

        // Uses the support fragment manager because the pages are support-library Fragments.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, 4, so all four fragments stay alive when the user
        // switches tabs instead of being recreated.
        viewPager.setOffscreenPageLimit(listFm.size());

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_process_order;
    }

    @OnClick({R.id.id_title_default_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void showSuccess(ClientSuccessResult successResult) throws Exception {
    }

    @Override
    public void showErr(ClientErrorResult errorResult) throws Exception {
        T.showToast(errorResult.result);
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
}
