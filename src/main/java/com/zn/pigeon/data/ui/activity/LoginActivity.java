/*
 * Runs a phone-number and SMS-code sign-in screen through a presenter with three numbered
 * requests: 1 sends the code, 2 logs in with phone and code, and 3 fetches the user's profile.
 * Each reply comes back into showSuccess, which branches on its request code. A successful login
 * stores the token and phone in App, rebuilds the common HTTP headers with OkGoUtils.init, then
 * fires request 3. The reply to request 3 sets the login id, auth state and service flag, and then
 * picks the next screen from isFirstLogin (set by the code reply) and isLoginOut (read from the
 * launching intent). A 60-second timer locks the code button after a code is sent.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.LoginBean;
import com.zn.pigeon.data.bean.WebExtraBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.client.OkGoUtils;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.JPush.JPushUtils;
import com.zn.pigeon.data.util.L;
import com.zn.pigeon.data.util.T;

import org.json.JSONObject;

/**
 * @Description 登录
 */
public class LoginActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.login_phone_edt)
    EditText etPhone;
    @BindView(R.id.login_code_txt)
    TextView codeTxt;
    @BindView(R.id.login_code_edt)
    EditText codeEdt;
    @BindView(R.id.login_flag_img)
    ImageView flagImg;
    @BindView(R.id.login_submit_txt)
    TextView submitTxt;

    /**
     * Set by the request-1 reply when the server answers "regiser"; read later by the request-3
     * reply to route to GuessLoveActivity.
     */
    boolean isFirstLogin = false;
    /**
     * Kept so onDestroy can cancel it; each successful code request replaces it with a new running
     * timer.
     */
    CountDownTimer timer;

    /**
     * Starts the screen without the isLoginOut extra, so init reads false and finishing does not
     * reopen MainActivity.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * True when the launcher passed isLoginOut; a finished login then has to start MainActivity
     * itself instead of just returning to the screen below.
     */
    private boolean isLoginOut = false;

    @Override
    protected void onResume() {
        super.onResume();
        L.i("default==" + App.getInstance().getToken());
        // Resets the stored token to "default" each time the screen is shown, and OkGoUtils.init
        // runs after it so the common headers are rebuilt from the reset token rather than the old
        // one.
        App.getInstance().setToken("default");
        OkGoUtils.init();//重新设置头部信息
        L.i("default==" + OkGo.getInstance().getCommonHeaders());
    }

    @Override
    protected void getData() {

    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // Prefills the phone field only when a real phone was saved; the value "default" counts as
        // none.
        if (!"default".equals(App.getInstance().getPhone())) {
            etPhone.setText(App.getInstance().getPhone());
        }
        isLoginOut = getIntent().getBooleanExtra("isLoginOut", false);
    }

    @Override
    public void initEvent() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Submit should be enabled and red only while the code field holds at least one character;
        // afterTextChanged sets the final state after each edit.
        codeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (codeEdt.getText().length() >= 0) {
                    submitTxt.setEnabled(true);
                    submitTxt.setBackgroundResource(R.drawable.shape_corner_red);
                } else {
                    submitTxt.setEnabled(false);
                    submitTxt.setBackgroundResource(R.drawable.shape_corner_gray);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, e.g. deleting the last digit gives length 0 and turns
                // submit gray and disabled.
                if (codeEdt.getText().length() > 0) {
                    submitTxt.setEnabled(true);
                    submitTxt.setBackgroundResource(R.drawable.shape_corner_red);
                } else {
                    submitTxt.setEnabled(false);
                    submitTxt.setBackgroundResource(R.drawable.shape_corner_gray);
                }
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Request-1 reply means the code was sent, so the countdown starts; the reply value also
        // marks a first-time registration.
        if (result.requestCode == 1) {//发消息
            if ("regiser".equals(result.result)) {//首次注册，走新用户引导
                isFirstLogin = true;
            }
            time();
        }
        if (result.requestCode == 2) {//token登录
            try {
                // The request-2 reply is parsed from the whole response body rather than its
                // result field.
                LoginBean loginBean = new Gson().fromJson(result.resultAll, LoginBean.class);
                // A missing token type or access token means the login failed, and the server's
                // error description is shown. On success both parts are stored joined by a space,
                // and the headers are rebuilt with that value before request 3, so the profile
                // fetch carries the new authorization.
                if (TextUtils.isEmpty(loginBean.getToken_type()) || TextUtils.isEmpty(loginBean.getAccess_token())) {
                    T.showToast(loginBean.getError_description());
                } else {
                    //获取到authorization
                    App.getInstance().setToken(loginBean.getToken_type() + " " + loginBean.getAccess_token());

                    // The phone saved is the field's current text, which then also becomes the
                    // push alias.
                    App.getInstance().setPhone(etPhone.getText().toString());
                    JPushUtils.setAlias(mContext, App.getInstance().getPhone());

                    //重新设置头部信息
                    OkGoUtils.init();

                    //获取个人信息
                    mPresent.fectch(3, ClientBeanUtils.getUseLogInfoByLogId());
                }
            } catch (Exception e) {
                // A parse failure is only printed, so the user sees no message and stays on this
                // screen.
                e.printStackTrace();
            }
        }
        if (result.requestCode == 3) {//个人信息
            // Request-3 reply: profile fields are read from the result JSON, and userId becomes
            // the login id.
            JSONObject object = GsonUtils.getJSONObject(result.result);
            App.getInstance().setLoginId(GsonUtils.getInt(object, "userId"));
            //认证状态
            int orgAuthState = GsonUtils.getInt(object, "orgAuthState");
            App.getInstance().setOrgAuthState(orgAuthState);

            int isFinanceOrganization =//融资
                    GsonUtils.getInt(object, "isFinanceOrganization");
            int isApplyOrganization = //资料提交
                    GsonUtils.getInt(object, "isApplyOrganization");
            int isMarketOrganization = //市场服务
                    GsonUtils.getInt(object, "isMarketOrganization");
            int isPeopleOrganization = //人力服务
                    GsonUtils.getInt(object, "isPeopleOrganization");
            int isMajorOrganization = //专项
                    GsonUtils.getInt(object, "isMajorOrganization");
            // The user counts as a service provider if any one of the five organization flags
            // equals 1; e.g. only isMarketOrganization = 1 still sets the service flag to true.
            if (isFinanceOrganization == 1 || isApplyOrganization == 1
                    || isMarketOrganization == 1 || isPeopleOrganization == 1
                    || isMajorOrganization == 1) {
                App.getInstance().setService(true);
            } else {
                App.getInstance().setService(false);
            }
            // A first login opens GuessLoveActivity, stacked over a new MainActivity when coming
            // from logout; otherwise only the logout case reopens MainActivity. Both branches
            // finish this screen.
            if (isFirstLogin) {//新用户引导
                if (isLoginOut) {//退出登录
                    startActivities(new Intent[]{new Intent(this, MainActivity.class),
                            new Intent(this, GuessLoveActivity.class)});
                } else {//登录--入栈
                    GuessLoveActivity.open(mContext);
                }
                finish();
            } else {
                if (isLoginOut) {//退出登录
                    MainActivity.open(mContext);
                }
                finish();
            }
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
        // Re-enables the code button, which was disabled when the code was requested, so the user
        // can ask again.
        codeTxt.setEnabled(true);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    /**
     * Agreement checkbox state; it starts checked, and login is refused while it is unchecked.
     */
    boolean isChecked = true;

    @OnClick({R.id.login_close_img, R.id.login_code_txt, R.id.login_flag_img
            , R.id.login_user_agreement_txt
            , R.id.login_privacy_clause_txt
            , R.id.login_submit_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_close_img://关闭
                finish();
                break;
            case R.id.login_code_txt://获取验证码
                if (TextUtils.isEmpty(etPhone.getText())) {
                    T.showToast("请输入手机号");
                    return;
                }
                // Disabled before the request to stop repeat sends; showErr or the timer's finish
                // turns it back on.
                codeTxt.setEnabled(false);
                mPresent.fectch(1, ClientBeanUtils.getCode(etPhone.getText().toString(), "8"));
                break;
            case R.id.login_flag_img:
                isChecked = !isChecked;
                if (isChecked) {
                    flagImg.setImageResource(R.drawable.icon_login_check_yes);
                } else {
                    flagImg.setImageResource(R.drawable.icon_login_check_no);
                }
                break;
            case R.id.login_user_agreement_txt:
                WebActivity.open(mContext, new WebExtraBean("http://wx.app.example/#/registrationAgreement", WebExtraBean.TITLE_STATE_TONICE));
                break;
            case R.id.login_privacy_clause_txt:
                WebActivity.open(mContext, new WebExtraBean("http://wx.app.example/#/privacy", WebExtraBean.TITLE_STATE_TONICE));
                break;
            case R.id.login_submit_txt://登录
                // Checks run in order (agreement, phone, code), and the first one that fails shows
                // its toast and stops the login.
                if (!isChecked) {
                    T.showToast("请先同意用户协议和隐私政策");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText())) {
                    T.showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(codeEdt.getText())) {
                    T.showToast("请输入验证码");
                    return;
                }
                mPresent.fectch(2, ClientBeanUtils.doLogin(etPhone.getText().toString(), codeEdt.getText().toString()));
                break;

        }
    }

    //60秒倒计时
    private void time() {
        // Runs for 60 s with a tick each second; the label shows whole seconds left, e.g. 59500 ms
        // shows "59秒" through integer division.
        timer = new CountDownTimer(60000, 1000) {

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
        }.start();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back only finishes this screen, so on this path nothing reopens MainActivity even when
        // isLoginOut is true.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so its ticks no longer touch the views of a destroyed
        // screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
