/*
 * Feedback screen. open() passes the user ID in the intent and init() reads it back. getData()
 * sends request 1 for the feedback types, and showSuccess sorts the replies by requestCode: code 1
 * rebuilds typeList and the radio buttons together so their positions match, and code 2 shows a
 * message and closes the screen. Submit first requires a checked type and non-blank text, then
 * maps the checked button to its bean by its position in the group.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.SuggestionTypeBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：选择反馈类型，填写内容后提交。Request 1 loads the types, request 2 submits.
 */
public class FeedBackActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_feed_back_type_group)
    RadioGroup typeGroup;
    @BindView(R.id.id_feed_back_content_edt)
    EditText contentEdt;

    private int userId = 0;
    /**
     * One radio button per type, in the same order as this list.
     */
    private List<SuggestionTypeBean> typeList = new ArrayList<>();

    public static void open(Context context, int userId) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("意见反馈");
        // Falls back to 0 when the intent has no "userId" extra.
        userId = getIntent().getIntExtra("userId", 0);
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void getData() {
        mPresent.fectch(1, ClientBeanUtils.getUserSuggestionTypeList());
    }

    @OnClick({R.id.id_title_default_back_img, R.id.id_feed_back_submit_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
            case R.id.id_feed_back_submit_txt:
                int checkedId = typeGroup.getCheckedRadioButtonId();
                // NO_ID means no button is checked, which is also the case while the types have
                // not arrived.
                if (checkedId == View.NO_ID) {
                    T.showToast("请选择反馈类型");
                    return;
                }
                // Trimmed first, so text made only of spaces counts as empty.
                String suggestion = contentEdt.getText().toString().trim();
                if (TextUtils.isEmpty(suggestion)) {
                    T.showToast("请输入反馈内容");
                    return;
                }
                // The checked ID comes from generateViewId and cannot index typeList; the button's
                // position in the group can, because buttons were added in list order. E.g. the
                // third button checked gives indexOfChild 2, so typeList.get(2).
                SuggestionTypeBean type = typeList.get(typeGroup.indexOfChild(typeGroup.findViewById(checkedId)));
                mPresent.fectch(2, ClientBeanUtils.saveSuggestion(type.getDic_order(), suggestion, userId));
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
            // Clearing both the list and the group keeps the two aligned if the types are loaded
            // again.
            typeList.clear();
            typeList.addAll(result.getList(SuggestionTypeBean.class));
            typeGroup.removeAllViews();
            for (SuggestionTypeBean bean : typeList) {
                RadioButton button = new RadioButton(mContext);
                // A unique ID per button lets RadioGroup keep just one checked and report which
                // one.
                button.setId(View.generateViewId());
                button.setText(bean.getValue());
                typeGroup.addView(button);
            }
        } else if (result.requestCode == 2) {
            // The server's message is shown when it sends one.
            if (TextUtils.isEmpty(result.result) || "null".equals(result.result)) {
                // A blank result, or the literal text "null", counts as no server message.
                T.showToast("提交成功");
            } else {
                T.showToast(result.result);
            }
            // The screen closes after either message, on every code 2 reply.
            finish();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Errors only show a toast; the screen stays open, so the user can submit again.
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
