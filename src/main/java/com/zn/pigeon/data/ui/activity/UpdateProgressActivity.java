/*
 * Lets the user update an order's progress. open() passes an id and a type; getData() loads the
 * order details with request 1 when type is "1" and request 2 otherwise. showSuccess() copies the
 * JSON fields into the same set of views, using different keys for each source. The user picks a
 * new status from a bottom list, which sets the shared state field to 3 or 5. The confirm click
 * checks the fields that state requires and sends request 3 or 4, and a success reply on either
 * code shows a toast and closes the screen.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;
import com.zn.pigeon.data.util.TimeUtil;

import java.util.Date;

import org.json.JSONObject;

public class UpdateProgressActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_update_process_customer_name_txt)
    TextView customerNameTxt;
    @BindView(R.id.id_update_process_contacts_txt)
    TextView contactsTxt;
    @BindView(R.id.id_update_process_phone_txt)
    TextView phoneTxt;
    @BindView(R.id.id_update_process_which_txt)
    TextView whichTxt;
    @BindView(R.id.id_update_process_number_txt)
    TextView numberTxt;
    @BindView(R.id.id_update_process_time_txt)
    TextView timeTxt;
    @BindView(R.id.id_update_process_service_txt)
    TextView serviceTxt;
    @BindView(R.id.id_update_process_phone_service_txt)
    TextView phoneServiceTxt;
    @BindView(R.id.id_update_process_which_service_txt)
    TextView whichServiceTxt;
    @BindView(R.id.id_update_process_order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.id_update_process_status_update_txt)
    TextView statusUpdateTxt;
    @BindView(R.id.id_update_process_status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.id_update_process_visit_time_txt)
    TextView visitTimeTxt;
    @BindView(R.id.id_update_process_customer_contact_txt)
    EditText customerContactTxt;
    @BindView(R.id.id_update_process_self_contact_txt)
    EditText selfContactTxt;
    @BindView(R.id.id_update_process_record_txt)
    EditText recordTxt;
    @BindView(R.id.id_update_process_sure_layout)
    LinearLayout sureLayout;
    @BindView(R.id.id_update_process_contact_service_txt)
    TextView contactServiceTxt;


    /**
     * The order matters: in onSelect, position 0 maps to state 3 and position 1 maps to state 5.
     */
    String[] array_type = new String[]{"成功", "受理中"};

    /**
     * The id is sent with every request; the type only decides which detail request getData()
     * makes.
     */
    private String id;
    private String type;

    public static void open(Context context, String id, String type) {
        Intent intent = new Intent(context, UpdateProgressActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("更新进度");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The dialog is created here, so the visit-time click must not happen before init().
        startDialog = new DatePickDialog(this);
        //设置上下年分限制
        startDialog.setYearLimt(5);
        //设置类型
        startDialog.setType(DateType.TYPE_YMDHM);
        startDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The chosen date is written into visitTimeTxt, which the confirm step both checks
                // for emptiness and sends as the visit time for state 5.
                visitTimeTxt.setText(TimeUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
            }
        });
    }

    @Override
    public void initEvent() {

    }

    private DatePickDialog startDialog;

    @OnClick({R.id.id_title_default_back_img, R.id.id_update_process_status_update_txt, R.id.id_update_process_sure_txt, R.id.id_update_process_visit_time_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
            case R.id.id_update_process_status_update_txt:
                // Example: picking position 1 sets the label to array_type[1], sets state to 5 and
                // shows statusLayout; picking position 0 sets state to 3 and hides it.
                new XPopup.Builder(mContext)
                        .asBottomList("请选择订单状态更新", array_type, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                statusUpdateTxt.setText(array_type[position]);
                                if (position == 0) {
                                    state = 3;
                                    statusLayout.setVisibility(View.GONE);
                                } else {
                                    state = 5;
                                    statusLayout.setVisibility(View.VISIBLE);
                                }

                            }
                        })
                        .show();
                break;
            case R.id.id_update_process_visit_time_txt:
                startDialog.show();
                break;
            case R.id.id_update_process_sure_txt:
                // State 0 means no status has been picked since the screen opened.
                if (state == 0) {
                    T.showToast("请先选择订单状态更新");
                    return;
                }
                // State 3 only requires the record; empty strings go in place of both contacts and
                // the visit time.
                if (state == 3) {
                    if ("".equals(recordTxt.getText().toString().trim())) {
                        T.showToast("请先填写沟通与处理记录");
                        return;
                    }
                    // Request code 3 is matched in showSuccess, which closes the screen on
                    // success.
                    mPresent.fectch(3, ClientBeanUtils.updateState(id, 3, "", "", "", recordTxt.getText().toString().trim()));
                }
                // For state 5, visit time, customer contact, our contact and record are checked in
                // that order; the first empty one shows a toast and nothing is sent.
                if (state == 5) {
                    if ("".equals(visitTimeTxt.getText().toString().trim())) {
                        T.showToast("请先选择拜访时间");
                        return;
                    }
                    if ("".equals(customerContactTxt.getText().toString().trim())) {
                        T.showToast("请先填写客户方联系人");
                        return;
                    }
                    if ("".equals(selfContactTxt.getText().toString().trim())) {
                        T.showToast("请先填写我方联系人");
                        return;
                    }
                    if ("".equals(recordTxt.getText().toString().trim())) {
                        T.showToast("请先填写沟通与处理记录");
                        return;
                    }
                    // Argument order is id, state 5, customer contact, our contact, visit time,
                    // record, all trimmed; the reply comes back under code 4.
                    mPresent.fectch(4, ClientBeanUtils.updateState(id, 5, customerContactTxt.getText().toString().trim(),
                            selfContactTxt.getText().toString().trim(), visitTimeTxt.getText().toString().trim(), recordTxt.getText().toString().trim()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_update_process;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Any type other than "1", including null, takes the request-2 branch.
        if ("1".equals(type)) {
            mPresent.fectch(1, ClientBeanUtils.orgserviceApplyDetail(id));
        } else {
            mPresent.fectch(2, ClientBeanUtils.getTransactionPayInfo(id));
        }
    }

    /**
     * Holds 0 until a status is picked, then 3 or 5; the select listener writes it and the confirm
     * click reads it.
     */
    private int state = 0;

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Code 1 fills the views from the apply-detail keys.
        if (result.requestCode == 1) {
            JSONObject object = GsonUtils.getJSONObject(result.result);
            customerNameTxt.setText(GsonUtils.getString(object, "customerName"));
            contactsTxt.setText(GsonUtils.getString(object, "userName"));
            phoneTxt.setText(GsonUtils.getString(object, "phone"));
            whichTxt.setText(GsonUtils.getString(object, "industry"));
            numberTxt.setText(GsonUtils.getString(object, "applyNo"));
            timeTxt.setText(GsonUtils.getString(object, "applyTime"));
            serviceTxt.setText(GsonUtils.getString(object, "customerNameService"));
            contactServiceTxt.setText(GsonUtils.getString(object, "userNameService"));
            phoneServiceTxt.setText(GsonUtils.getString(object, "phoneService"));
            whichServiceTxt.setText(GsonUtils.getString(object, "industryService"));
            orderStatusTxt.setText(GsonUtils.getString(object, "stateStr"));
        }
        // Code 2 fills the same views from different keys.
        if (result.requestCode == 2) {
            JSONObject object = GsonUtils.getJSONObject(result.result);
            customerNameTxt.setText(GsonUtils.getString(object, "organizationName"));
            contactsTxt.setText(GsonUtils.getString(object, "name"));
            phoneTxt.setText(GsonUtils.getString(object, "phone"));
            whichTxt.setText(GsonUtils.getString(object, "industryCode"));
            numberTxt.setText(GsonUtils.getString(object, "order"));
            timeTxt.setText(GsonUtils.getString(object, "transactionTime"));
            serviceTxt.setText(GsonUtils.getString(object, "applicatioApplyName"));
            contactServiceTxt.setText(GsonUtils.getString(object, "servicePerson"));
            phoneServiceTxt.setText(GsonUtils.getString(object, "servicePhone"));
            whichServiceTxt.setText(GsonUtils.getString(object, "serviceIndustry"));
            orderStatusTxt.setText(GsonUtils.getString(object, "stateStr"));
        }
        // Codes 3 and 4 both end the screen after a successful status update.
        if (result.requestCode == 3) {
            T.showToast("操作成功");
            finish();
        }
        if (result.requestCode == 4) {
            T.showToast("操作成功");
            finish();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // The error text from the result is shown as a toast.
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        // The loading indicator is shown and hidden by the base activity's helpers.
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
