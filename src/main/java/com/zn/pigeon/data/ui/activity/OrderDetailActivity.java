/*
 * Shows the order detail screen with only its status bar colour and title set. getData and
 * showSuccess are empty, so no request is made and the screen shows only what its layout holds.
 * Errors would appear as a toast, and loading state goes through the base class's showLoading and
 * hideLoading.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.zn.pigeon.data.util.T;

public class OrderDetailActivity extends BaseIAct<IBaseView,BasePersenter2<IBaseView>>
        implements IBaseView {


    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;


    /**
     * Starts the screen with no extras; init reads nothing from the intent.
     */
    public static void open(Context context){
        context.startActivity(new Intent(context, OrderDetailActivity.class));
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.white);
        titleTxt.setText("订单详情");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    @OnClick({R.id.id_title_default_back_img, R.id.id_update_process_sure_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                // The back image simply closes the screen.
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
        // errorResult.result is shown to the user unchanged.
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
