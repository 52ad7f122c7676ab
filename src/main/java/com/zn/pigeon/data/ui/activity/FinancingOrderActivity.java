/*
 * Loan application list. initEvent attaches a FinancingOrderAdapter to the shared list. getData
 * sends request 1, and showSuccess refills that list in place and tells the adapter. Only
 * requestCode 1 is handled; errors show a toast and the load callbacks drive the base loading
 * dialog.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zn.pigeon.data.bean.FinancingOrderBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.FinancingOrderAdapter;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的贷款：当前用户的贷款申请列表
 */
public class FinancingOrderActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_recy)
    RecyclerView recyView;

    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned.
     */
    private List<FinancingOrderBean> list = new ArrayList<>();
    private FinancingOrderAdapter adapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, FinancingOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_financing_order;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("我的贷款");
    }

    @Override
    public void initEvent() {
        // recyView is already bound here because BaseActivity binds the views before it calls init
        // and initEvent.
        adapter = new FinancingOrderAdapter(list);
        recyView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyView.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        mPresent.fectch(1, ClientBeanUtils.getUserApplyList());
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
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1) {
            // Clear then addAll keeps the adapter's reference valid; a new list object would leave
            // the adapter showing the old rows.
            list.clear();
            list.addAll(result.getList(FinancingOrderBean.class));
            // Refreshes every row, since the whole content may have changed.
            adapter.notifyDataSetChanged();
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
}
