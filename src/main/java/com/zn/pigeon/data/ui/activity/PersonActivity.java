/*
 * Shows a company's profile: open() puts a user id and a verification status into the Intent, and
 * init() reads them back, sets the status label and the stored phone number, and registers with
 * EventBus. getData() asks the presenter for company info under request code 1, and showSuccess()
 * parses the JSON reply into the text views. Tapping the account row opens ChangeMobileActivity
 * with the shown number. A "finish_person" event closes the screen, and onDestroy() unregisters
 * from EventBus before the base class tears down.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.util.DigitUtil;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 企业资料
 */
public class PersonActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_person_code_txt)
    TextView codeTxt;
    @BindView(R.id.id_person_society_txt)
    TextView societyTxt;
    @BindView(R.id.id_person_type_txt)
    TextView typeTxt;
    @BindView(R.id.id_person_address_txt)
    TextView addressTxt;
    @BindView(R.id.id_person_name_txt)
    TextView nameTxt;
    @BindView(R.id.id_person_legal_name_txt)
    TextView legalNameTxt;
    @BindView(R.id.id_person_legal_txt)
    TextView legalTxt;
    @BindView(R.id.id_person_account_txt)
    TextView accountTxt;
    @BindView(R.id.id_person_start_date_txt)
    TextView startDateTxt;
    @BindView(R.id.id_person_end_date_txt)
    TextView ednDateTxt;
    @BindView(R.id.id_person_idcards_txt)
    TextView idCardsTxt;
    @BindView(R.id.id_person_flag_txt)
    TextView flagTxt;

    @BindView(R.id.id_person_company_name_txt)
    TextView companyNameTxt;
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_person_photo_img)
    ImageView photoImg;
    @BindView(R.id.id_person_vip_img)
    ImageView vipImg;
    /**
     * Taken from the Intent in init() and sent both to getCompanyInfo and to ChangeMobileActivity;
     * stays 0 when the extra is absent.
     */
    private int userId = 0;
    /**
     * Only the value 3 shows "已认证" (verified); any other value, such as 1, shows "认证中" (in
     * progress). 3 is also the default when the extra is missing.
     */
    private int isIdentification = 3;

    public static void open(Context ctx, int userId, int isIdentification) {
        Intent intent = new Intent(ctx, PersonActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isIdentification", isIdentification);
        ctx.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);

        // Registering only when not already registered keeps a repeated init() from registering
        // twice.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }
        titleTxt.setText("企业资料");
        userId = getIntent().getIntExtra("userId", 0);
        isIdentification = getIntent().getIntExtra("isIdentification", 3);
        if (isIdentification == 3) {
            flagTxt.setText("已认证");
        } else {
            flagTxt.setText("认证中");
        }
        // Filled from the app-wide phone rather than from the company reply, so it shows before
        // the request returns.
        accountTxt.setText(App.getInstance().getPhone());
    }

    @OnClick({R.id.id_title_default_back_img, R.id.id_person_account_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
            case R.id.id_person_account_layout:
                // Passes the trimmed text init() put in accountTxt, so the next screen gets the
                // number currently shown.
                ChangeMobileActivity.open(mContext, userId, accountTxt.getText().toString().trim());
                break;
        }
    }


    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Request code 1 tags this call so showSuccess() can tell its reply apart; the user id
        // read in init() selects the company.
        mPresent.fectch(1, ClientBeanUtils.getCompanyInfo(userId));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Only request code 1 is handled; replies with any other code change nothing.
        if (result.requestCode == 1) {
            JSONObject jsonObject = GsonUtils.getJSONObject(result.result);
            companyNameTxt.setText(GsonUtils.getString(jsonObject, "organizationName"));
            // The code row always shows "无" (none), whatever the reply holds.
            codeTxt.setText("无");
            societyTxt.setText(GsonUtils.getString(jsonObject, "socialCreditCode") );
            // nameTxt repeats organizationName, as companyNameTxt does, and legalNameTxt below
            // repeats legalPerson like legalTxt.
            nameTxt.setText(GsonUtils.getString(jsonObject, "organizationName"));
            addressTxt.setText(GsonUtils.getString(jsonObject, "companyAddress"));
            legalTxt.setText(GsonUtils.getString(jsonObject, "legalPerson"));
            ednDateTxt.setText(GsonUtils.getString(jsonObject, "operatingPeriod"));
            startDateTxt.setText(GsonUtils.getString(jsonObject, "establishmentDate"));
            typeTxt.setText(GsonUtils.getString(jsonObject, "enterpriseTypeStr"));
            legalNameTxt.setText(GsonUtils.getString(jsonObject, "legalPerson"));
            // The legal person's id number goes through DigitUtil.idCardHide before display
            // instead of being shown as received.
            idCardsTxt.setText(DigitUtil.idCardHide(GsonUtils.getString(jsonObject, "legalPersonId")));
        }

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // The error text from the presenter is shown as a toast; the fields keep whatever they
        // showed before.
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
        return R.layout.activity_person;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // Any other event type is ignored; "finish_person" lets whoever posts it close this
        // screen.
        if (carrier.getEventType().equals("finish_person")) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init() so the bus stops delivering events to a destroyed
        // screen.
        EventBus.getDefault().unregister(mContext);
        super.onDestroy();
    }
}
