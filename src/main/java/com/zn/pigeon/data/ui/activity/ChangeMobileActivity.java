/*
 * Two-step change of the phone number. Step 1 shows the old number and takes a new one; submit
 * then switches to step 2, which shows the new number next to a code field. The code button sends
 * request 1, and its success starts the 60-second countdown. In step 2, submit sends request 2
 * with the user id, the new number and the code, and its success opens a dialog whose only exit
 * calls exitApp. The presenter reports back through showSuccess and showErr, keyed by request
 * code.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.util.T;

public class ChangeMobileActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_change_mobile_first_layout)
    LinearLayout firstLayout;
    @BindView(R.id.id_change_mobile_phone_txt)
    TextView phoneTxt;
    @BindView(R.id.id_change_mobile_phone_edt)
    EditText phoneEdt;
    @BindView(R.id.id_change_mobile_second_layout)
    LinearLayout secondeLayout;
    @BindView(R.id.id_change_mobile_code_edt)
    EditText codeEdt;
    @BindView(R.id.id_change_mobile_code_txt)
    TextView codeTxt;
    @BindView(R.id.id_change_mobile_submit_txt)
    TextView submitTxt;
    @BindView(R.id.id_change_mobile_second_phone_txt)
    TextView phoneSecondTxt;

    /**
     * Filled from the extras in init: userId stays 0 and oldPhone becomes null when its extra is
     * missing.
     */
    String oldPhone = "";
    int userId = 0;

    CountDownTimer timer;

    /**
     * Both values travel as extras that init reads back under the same keys, so the keys here and
     * there must match.
     */
    public static void open(Context context, int userId, String phone) {
        Intent intent = new Intent(context, ChangeMobileActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("oldPhone", phone);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(ChangeMobileActivity.this, R.color.white);

        titleTxt.setText("更换手机号");
        userId = getIntent().getIntExtra("userId", 0);
        oldPhone = getIntent().getStringExtra("oldPhone");
        firstLayout.setVisibility(View.VISIBLE);
        phoneTxt.setText(oldPhone);
    }


    @Override
    protected void getData() {

    }


    @Override
    public void initEvent() {

    }

    @OnClick({R.id.id_title_default_back_img, R.id.id_change_mobile_code_txt,
            R.id.id_change_mobile_submit_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
            case R.id.id_change_mobile_code_txt:
                // Request 1 asks for a code for phoneEdt's trimmed text, the number step 1 checked
                // and that is submitted later; the button shows only after that step.
                mPresent.fectch(1, ClientBeanUtils.getCode(
                        phoneEdt.getText().toString().trim(), "4"));
                break;
            case R.id.id_change_mobile_submit_txt:
                // step only ever moves from 1 to 2 and never back, so after the switch every
                // submit sends request 2.
                if (step == 1) {
                    if (TextUtils.isEmpty(phoneEdt.getText().toString().trim())) {
                        T.showToast("请输入新手机号码");
                        return;
                    }
                    step = 2;
                    firstLayout.setVisibility(View.GONE);
                    secondeLayout.setVisibility(View.VISIBLE);

                    // The trimmed number is copied into a label, and request 2 later reads it from
                    // there, so phoneEdt is no longer used once step 2 starts.
                    phoneSecondTxt.setText(phoneEdt.getText().toString().trim());
                } else {
                    if (TextUtils.isEmpty(codeEdt.getText().toString().trim())) {
                        T.showToast("请输入验证码");
                        return;
                    }
                    // Only the code is trimmed here; the number was already trimmed when it was
                    // copied into the label.
                    mPresent.fectch(2, ClientBeanUtils.updatePhoneByUserId(
                            userId, phoneSecondTxt.getText().toString(), codeEdt.getText().toString().trim()));

                }

                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    /**
     * 1 while the new number is being entered, 2 while the code is being entered; only the submit
     * branch reads it.
     */
    private int step = 1;

    /**
     * These request codes match the fetch calls in onViewClicked: 1 for sending the code and 2 for
     * updating the number. Any other code is ignored.
     */
    @Override
    public void showSuccess(ClientSuccessResult e) throws Exception {
        if (e.requestCode == 1) {
            time();
        }
        if (e.requestCode == 2) {
            dialogShow();
        }

    }

    /**
     * Re-enables the code button after a failure of either request, so a failed send can be
     * retried at once. A running countdown disables the button again on its next tick.
     */
    @Override
    public void showErr(ClientErrorResult e) throws Exception {
        codeTxt.setEnabled(true);
        T.showToast(e.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }


    private void time() {
        // Runs 60 s with 1 s ticks and shows whole seconds left, so 45500 ms reads "45秒". Each
        // call cancels the running timer and creates a new one, kept in timer.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeTxt.setEnabled(false);
                codeTxt.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                codeTxt.setEnabled(true);
                codeTxt.setText("重新获取");
            }
        };
        timer.start();
    }


    public void dialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialog);

        View view = View.inflate(mContext, R.layout.dialog_change_mobile, null);
        TextView finishTxt = view.findViewById(R.id.id_dialog_finish_txt);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        finishTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                App.getInstance().exitApp();

            }
        });
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // Back and outside taps are blocked, so the finish text is the only way to close this
        // dialog, and tapping it always calls exitApp.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks do not keep updating codeTxt after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
