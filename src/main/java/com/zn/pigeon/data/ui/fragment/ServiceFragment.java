/*
 * Form for submitting a service request from a title, a description, a keyword and an area. The
 * area is chosen in CityActivity and comes back as a "select_area" EventBus event, which
 * handleEvent stores in bean and turns into the area label. onViewClicked checks all four inputs
 * and then sends them under request code 1. On success, the returned "orgservicesId" opens
 * CustomizedDetailActivity. The fragment registers with EventBus in init and unregisters in
 * onDestroy.
 */
package com.zn.pigeon.data.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.SelectCodeBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.activity.CityActivity;
import com.zn.pigeon.data.ui.activity.CustomizedDetailActivity;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ServiceFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_fragment_service_title_edt)
    public EditText titleEdt;
    @BindView(R.id.id_fragment_service_describe_edt)
    public EditText describeEdt;
    @BindView(R.id.id_fragment_service_area_txt)
    TextView areaTxt;
    @BindView(R.id.id_fragment_service_keyword_edt)
    public EditText keywordEdt;

    /**
     * Stays null until a "select_area" event arrives, and submitting is refused while it is null.
     */
    private SelectCodeBean bean;

    private String argument;

    public static ServiceFragment getInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString("s", argument);
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        argument = args.getString("s");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void init() {
        // EventBus throws when an already-registered subscriber registers again, so this check
        // keeps a repeated init harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1) {
            // The id is read from result.result, unlike the list fragments, which parse resultAll.
            JSONObject jsonObject = GsonUtils.getJSONObject(result.result);

            String id = GsonUtils.getString(jsonObject, "orgservicesId");

            CustomizedDetailActivity.open(mContext, id);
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

    @OnClick({R.id.id_fragment_service_area_txt, R.id.id_fragment_service_submit_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_fragment_service_area_txt:
                //选择地区
                CityActivity.open(mContext, "1");
                break;
            case R.id.id_fragment_service_submit_txt:
                //提交
                if (TextUtils.isEmpty(titleEdt.getText().toString().trim())) {
                    T.showToast("请输入您的需求主题");
                    return;
                }
                if (TextUtils.isEmpty(describeEdt.getText().toString().trim())) {
                    T.showToast("请输入您的需求描述");
                    return;
                }
                if (bean == null) {
                    T.showToast("请选择您的服务区域");
                    return;
                }
                if (TextUtils.isEmpty(keywordEdt.getText().toString().trim())) {
                    T.showToast("请输入您的关键词");
                    return;
                }

                // The arguments go in the order keyword, province, city and district codes,
                // description, title, which is not the order of the form, so keep it when editing
                // this call.
                mPresent.fectch(1, ClientBeanUtils.saveOrgservicesAndRecommended(
                        keywordEdt.getText().toString().trim(),
                        bean.getProvinceCode(),
                        bean.getCityCode(),
                        bean.getDistrictCode(),
                        describeEdt.getText().toString().trim(),
                        titleEdt.getText().toString().trim()
                ));
                break;
        }
    }

    /**
     * Runs on the main thread so it can set areaTxt directly, and events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        if (carrier.getEventType().equals("select_area")) {
            bean = (SelectCodeBean) carrier.getObject();

            // The parts are joined with no separator. With a province "A", no city and a district
            // "C" the label is "AC". With no province, a city "B" and a district "C" it is "BC".
            // With neither province nor city it is the district alone.
            String area = "";
            if (TextUtils.isEmpty(bean.getProvinceStr())) {
                //若省份为空
                if (TextUtils.isEmpty(bean.getCityStr())) {
                    //若市级为空
                    area = bean.getDistrictStr();
                } else {
                    //若市级不为空
                    area = bean.getCityStr() + bean.getDistrictStr();
                }
            } else {
                //若有省级
                area = bean.getProvinceStr();
                if (!TextUtils.isEmpty(bean.getCityStr())) {
                    //若有市级
                    area = area + bean.getCityStr();
                }
                if (!TextUtils.isEmpty(bean.getDistrictStr())) {
                    //若有区级
                    area = area + bean.getDistrictStr();
                }
            }

            areaTxt.setText(area);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in init, so the bus keeps
        // no reference to the destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void hideKeyboard(View v) {
        // Hides the soft keyboard for the window that holds the given view, with no extra flags.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
