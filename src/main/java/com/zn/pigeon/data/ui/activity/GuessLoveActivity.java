/*
 * Lets the user pick interest labels and save them. `getData` loads label groups (request 1) into
 * `list` for the lower adapter. The chosen labels live in `loveChildBeans`, shown by the upper
 * flow-layout adapter with an "add" chip (id -1) kept last. Adapter events arriving over EventBus
 * add or remove selected labels, or open the dialog that adds custom keywords (id -2). Confirming
 * sends the server label ids as request 2 and the custom names as request 3. Only success on
 * request 2 moves on to `EnterpriseCertificationActivity` and closes this screen.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.GuessLoveBean;
import com.zn.pigeon.data.bean.GuessLoveChildBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.GuessLoveAdapter;
import com.zn.pigeon.data.ui.adapter.MyGuessAdapter;
import com.zn.pigeon.data.ui.view.FlowLayoutManager;
import com.zn.pigeon.data.ui.view.SpaceItemDecoration;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class GuessLoveActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_default_back_img)
    ImageView backImg;
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;

    @BindView(R.id.id_my_recy)
    RecyclerView myRecyView;
    @BindView(R.id.id_recy)
    RecyclerView recyView;

    /**
     * The selected chips; every insertion goes at `size() - 1` so the "add" chip created in `init`
     * stays last.
     */
    List<GuessLoveChildBean> loveChildBeans = new ArrayList<>();
    /**
     * Label groups from request 1; each group's children carry the check flags that the event
     * handler syncs.
     */
    List<GuessLoveBean> list = new ArrayList<>();

    GuessLoveAdapter adapter;
    MyGuessAdapter adapterMy;

    public static void open(Context context) {
        context.startActivity(new Intent(context, GuessLoveActivity.class));
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("选择你感兴趣的标签");

        // `mContext` is what gets registered here, and `onDestroy` unregisters the same object.
        if (!EventBus.getDefault().isRegistered(mContext)) {
            EventBus.getDefault().register(mContext);
        }

        myRecyView.setNestedScrollingEnabled(false);
        myRecyView.addItemDecoration(new SpaceItemDecoration(5));
        myRecyView.setLayoutManager(new FlowLayoutManager());
        adapterMy = new MyGuessAdapter(loveChildBeans);
        myRecyView.setAdapter(adapterMy);

        // The trailing "add" chip, marked by id -1, which the save loop skips.
        GuessLoveChildBean childBean = new GuessLoveChildBean();
        childBean.setLabelValue("添加");
        childBean.setId(-1);
        loveChildBeans.add(childBean);
        adapterMy.notifyDataSetChanged();

        adapter = new GuessLoveAdapter(list);
        recyView.setNestedScrollingEnabled(false);
        recyView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.id_title_default_back_img, R.id.id_love_sure_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
            case R.id.id_love_sure_txt:
                JSONArray idArray = new JSONArray();
                JSONArray nameArray = new JSONArray();
                // The loop runs only when label groups have loaded; otherwise both arrays go out
                // empty.
                if (list != null && list.size() > 0) {
                    for (GuessLoveChildBean bean : loveChildBeans) {
                        // Skips the "add" chip (-1) and custom keywords (-2). Only server label
                        // ids go into idArray.
                        if (-1 != bean.getId() && -2 != bean.getId()) {
                            GsonUtils.put(idArray, bean.getId());
                        }

                        if (-2 == bean.getId()) {
                            GsonUtils.put(nameArray, bean.getLabelValue());
                        }
                    }
                }

                // Both saves are sent one after the other; `showSuccess` reacts only to code 2, so
                // a code 3 reply has no effect on the screen.
                mPresent.fectch(2, ClientBeanUtils.saveUserLabel(idArray));
                mPresent.fectch(3, ClientBeanUtils.saveCustomUserLabel(nameArray));
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_guess_love;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(1, ClientBeanUtils.getPolicyLabelType());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1) {
            // Here the reply is a JSON array of groups parsed straight into GuessLoveBean, and it
            // is appended to `list` without clearing it first.
            List<GuessLoveBean> guessLoveBeans = GsonUtils.getList(result.result, GuessLoveBean.class);
            list.addAll(guessLoveBeans);
            adapter.notifyDataSetChanged();
        }

        if (result.requestCode == 2) {
            EnterpriseCertificationActivity.open(mContext);
            finish();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // After a chip is removed, every child in every group is unchecked and then rechecked only
        // if its id still appears among the selected chips.
        if (carrier.getEventType().equals("delete_column")) {
            GuessLoveChildBean bean = (GuessLoveChildBean) carrier.getObject();
            loveChildBeans.remove(bean);
            adapterMy.notifyDataSetChanged();

            for (GuessLoveBean loveBean : list) {
                List<GuessLoveChildBean> labelList = loveBean.getLabelList();
                for (GuessLoveChildBean childBean : labelList) {
                    childBean.setCheck(false);
                    for (GuessLoveChildBean lBean : loveChildBeans) {
                        if (lBean.getId() == childBean.getId()) {
                            childBean.setCheck(true);
                            break;
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        if (carrier.getEventType().equals("click_guess_love")) {
            GuessLoveChildBean bean = (GuessLoveChildBean) carrier.getObject();
            // The presence test matches by id, not by object, so a label already selected from
            // another instance counts as present.
            boolean isId = false;
            for (GuessLoveChildBean b : loveChildBeans) {
                if (bean.getId() == b.getId()) {
                    isId = true;
                    break;
                }
            }
            // The tapped bean's own check flag decides the action: checked and absent inserts it
            // before the "add" chip (for example [A, add] becomes [A, B, add]); unchecked and
            // present removes it.
            if (bean.isCheck()) {
                if (!isId) {
                    loveChildBeans.add(loveChildBeans.size() - 1, bean);
                }
            } else {
                if (isId) {
                    loveChildBeans.remove(bean);
                }
            }
            adapterMy.notifyDataSetChanged();
        }
        if (carrier.getEventType().equals("add_column")) {
            dialogShow();
        }
    }

    /**
     * The dialog can be closed only by its two buttons, because cancelling and touching outside
     * are both turned off below.
     */
    public void dialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialog);
        View layout = View.inflate(mContext, R.layout.dialog_column_add, null);

        EditText edit = layout.findViewById(R.id.id_dialog_column_keyword_edt);
        TextView cancel = layout.findViewById(R.id.id_dialog_column_cancel_txt);
        TextView add = layout.findViewById(R.id.id_dialog_column_add_txt);

        builder.setView(layout);

        final AlertDialog dialog = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Blank or whitespace-only input shows a toast and leaves the dialog open;
                // otherwise the trimmed text becomes a custom chip with id -2.
                if (!"".equals(edit.getText().toString().trim())) {
                    GuessLoveChildBean bean = new GuessLoveChildBean();
                    bean.setLabelValue(edit.getText().toString().trim());
                    bean.setId(-2);
                    // Inserted before the last element so the "add" chip keeps the end position.
                    loveChildBeans.add(loveChildBeans.size() - 1, bean);
                    adapterMy.notifyDataSetChanged();
                    hideInput(mContext, edit);
                    dialog.dismiss();
                } else {
                    T.showToast("关键词不能为空！");
                }
            }
        });


        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    private void hideInput(Context context, View editText) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit view's window token tells the input method which window's keyboard to close;
        // flag 0 asks for no special behaviour.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        // Unregisters the same `mContext` object that `init` registered.
        EventBus.getDefault().unregister(mContext);
        super.onDestroy();
    }
}
