/*
 * Shows one service order's details. open() starts the screen with an order id extra, init() reads
 * it back, and getData() passes it to the presenter as an order-detail request. The presenter is
 * built with this activity as its IBaseView, and the IBaseView callbacks handle the outcome.
 * showSuccess() parses the response text into a JSONObject and writes values into the bound
 * TextViews. showErr() toasts the error text, and showLoad()/showLoadDismiss() forward to the base
 * loading indicator. The id field is the only state shared between the read in init() and the
 * request in getData().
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
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

import org.json.JSONObject;

public class ServiceDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>>
    implements IBaseView {

  /**
   * The extra key "id" must match the key init() reads, or id would come back null.
   */
  public static void open(Context context, String id) {
    Intent intent = new Intent(context, ServiceDetailActivity.class);
    intent.putExtra("id", id);
    context.startActivity(intent);
  }

  @BindView(R.id.id_title_default_title_txt)
  TextView titleTxt;
  @BindView(R.id.id_service_detail_service_name_txt)
  TextView serviceNameTxt;
  @BindView(R.id.id_service_detail_product_txt)
  TextView productTxt;
  @BindView(R.id.id_service_detail_version_txt)
  TextView versionTxt;
  @BindView(R.id.id_service_detail_week_txt)
  TextView weekTxt;
  @BindView(R.id.id_service_detail_order_code_txt)
  TextView orderCodeTxt;
  @BindView(R.id.id_service_detail_order_type_txt)
  TextView orderTypeTxt;
  @BindView(R.id.id_service_detail_buy_time_txt)
  TextView buyTimeTxt;
  @BindView(R.id.id_service_detail_remark_txt)
  TextView remarkTxt;
  @BindView(R.id.id_service_detail_status_txt)
  TextView statusTxt;
  @BindView(R.id.id_service_detail_contact_txt)
  TextView contactTxt;
  @BindView(R.id.id_service_detail_phone_txt)
  TextView phoneTxt;
  @BindView(R.id.id_service_detail_address_txt)
  TextView addressTxt;

  /**
   * Starts as an empty string, but init() overwrites it with the extra, which is null when the
   * Intent carries none.
   */
  String id = "";

  @Override
  public void init() {
    setStatusBarBgColor(this, R.color.white);
    titleTxt.setText("订单详情");

    id = getIntent().getStringExtra("id");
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
    return R.layout.activity_service_details;
  }

  @Override
  protected BasePersenter2<IBaseView> createPresent() {
    return new BasePersenter2<>(this);
  }

  @Override
  protected void getData() {
    // Sends whatever id holds when it is called, so it depends on init() having run first;
    // otherwise it sends the empty default.
    mPresent.fectch(ClientBeanUtils.getOrderDetail(id));
  }

  @Override
  public void showSuccess(ClientSuccessResult result) throws Exception {
    // result.result is the raw response text, and the same parsed object feeds every field below.
    JSONObject jsonObject = GsonUtils.getJSONObject(result.result);
    serviceNameTxt.setText(GsonUtils.getString(jsonObject, ""));
    productTxt.setText(GsonUtils.getString(jsonObject, ""));
    versionTxt.setText(GsonUtils.getString(jsonObject, ""));
    weekTxt.setText(GsonUtils.getString(jsonObject, ""));
    orderCodeTxt.setText(GsonUtils.getString(jsonObject, ""));
    buyTimeTxt.setText(GsonUtils.getString(jsonObject, ""));
    remarkTxt.setText(GsonUtils.getString(jsonObject, ""));
    statusTxt.setText(GsonUtils.getString(jsonObject, ""));
    contactTxt.setText(GsonUtils.getString(jsonObject, ""));
    phoneTxt.setText(GsonUtils.getString(jsonObject, ""));
    addressTxt.setText(GsonUtils.getString(jsonObject, ""));
  }

  @Override
  public void showErr(ClientErrorResult result) throws Exception {
    // Only the message text is shown; the fields keep whatever they displayed before.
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
