/*
 * Shows a fixed notice that the user is not yet a service provider and cannot view provider
 * orders, and tells them to apply from a computer at a web address. The back button closes the
 * screen. No data is requested, since getData() and showSuccess() are empty.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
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

public class ServiceShopActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>>
    implements IBaseView {

  public static void open(Context context) {
    context.startActivity(new Intent(context, ServiceShopActivity.class));
  }

  @BindView(R.id.id_title_default_title_txt)
  TextView titleTxt;
  @BindView(R.id.id_shop_tip_txt)
  TextView tipTxt;

  @Override
  public void init() {
    setStatusBarBgColor(this, R.color.white);
    
    // The title reads "switch service provider".
    titleTxt.setText("切换服务商");
    
    // Html.fromHtml turns each <br> into a line break at fixed points in the message and turns the
    // font tag into a colored span over the address, so the TextView shows styled text instead of
    // raw tags.
    tipTxt.setText(Html.fromHtml("您现在还未成为服务商，无法查看服务商订<br>单。如果您想成为服务商，请在电脑上登录<br>地址：<font color='#EE2432'>https://portal.example/ </font>完成服务<br>商申请操作"));
  }

  @Override
  public void initEvent() {
  }

  @OnClick({R.id.id_title_default_back_img})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.id_title_default_back_img:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_service_shop;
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
  public void onDestroy() {
    super.onDestroy();
  }
}
