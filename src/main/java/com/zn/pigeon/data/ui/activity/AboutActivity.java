/*
 * Static about page. open starts it with no extras, init sets a white status bar and the title,
 * and the back image finishes it. It follows the base activity's view and presenter pattern, so an
 * error result is shown as a toast and the load callbacks show or hide the base class's loading
 * indicator.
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

public class AboutActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView{

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;


    /**
     * Callers should pass an Activity context, because no new-task flag is added to the intent.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(AboutActivity.this, R.color.white);

        titleTxt.setText("关于我们");
    }


    @Override
    protected void getData() {

    }


    @Override
    public void initEvent() {

    }

    /**
     * The binding class wires only the back image to this method; any other id falls through the
     * switch unhandled.
     */
    @OnClick({R.id.id_title_default_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }


    @Override
    public void showErr(ClientErrorResult e) throws Exception {
        T.showToast(e.result);
    }

    @Override
    public void showSuccess(ClientSuccessResult e) throws Exception {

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
