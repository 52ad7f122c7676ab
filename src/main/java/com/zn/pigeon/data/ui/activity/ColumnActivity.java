/*
 * Edits the user's subscriptions. The top list holds the chosen labels, in this order: catalogue
 * labels, custom keywords (id "-2"), then an "添加" entry (id "-1") at the end. The bottom list
 * holds the label catalogue in groups, with children checked when their id appears in the top
 * list. `getData` fetches both lists (code 1). `handleEvent` applies the "delete_column",
 * "select_column" and "add_column" events to both lists. The edit button toggles `type`; leaving
 * edit mode sends catalogue ids (code 2) and custom keyword names (code 3), and a code 2 success
 * closes the screen.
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
import com.zn.pigeon.data.bean.ColumnBean;
import com.zn.pigeon.data.bean.ColumnChildBean;
import com.zn.pigeon.data.bean.MyColumnBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.ColumnAdapter;
import com.zn.pigeon.data.ui.adapter.MyColumnAdapter;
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
import org.json.JSONObject;

public class ColumnActivity extends BaseIAct<IBaseView,BasePersenter2<IBaseView>> implements IBaseView{
    @BindView(R.id.id_my_recy)
    RecyclerView myRecyView;
    @BindView(R.id.id_recy)
    RecyclerView recyView;
    @BindView(R.id.id_adapter_column_edit_txt)
    TextView editTxt;
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_title_default_back_img)
    ImageView backImg;
    MyColumnAdapter adapter;
    ColumnAdapter adapterColumn;
    /**
     * The "-1" add entry is kept last, so inserts use `size()-1` and land just before it.
     */
    List<MyColumnBean> list = new ArrayList<>();
    List<ColumnBean> listColumn=new ArrayList<>();
    /**
     * Starts at 1, so the screen opens in edit mode with the button reading "完成".
     */
    private int type = 1;//0 完成 1 编辑

    public static void open(Context context){
        Intent intent=new Intent(context,ColumnActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_column;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("我的订阅");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        editTxt.setText("完成");
        myRecyView.setNestedScrollingEnabled(false);
        myRecyView.addItemDecoration(new SpaceItemDecoration(5));
        myRecyView.setLayoutManager(new FlowLayoutManager());
        adapter = new MyColumnAdapter(list);
        adapter.setType(type);
        myRecyView.setAdapter(adapter);
        // Seeds the add entry so it shows before data arrives; the code 1 response clears and
        // rebuilds the list.
        MyColumnBean tempBean = new MyColumnBean();
        tempBean.setLabelName("添加");
        tempBean.setLabelId("-1");
        list.add(tempBean);
        adapter.notifyDataSetChanged();

        recyView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapterColumn=new ColumnAdapter(listColumn);
        adapterColumn.setType(type);
        recyView.setAdapter(adapterColumn);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.id_title_default_back_img,R.id.id_adapter_column_edit_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
            case R.id.id_adapter_column_edit_txt:
                // Going back to edit mode only resets the button and both adapters; no request is
                // sent.
                if(type==0){//完成
                    type=1;
                    editTxt.setText("完成");
                    adapter.setType(type);
                    adapterColumn.setFresh(true);
                    adapterColumn.setType(type);
                }else{
                    // Leaving edit mode saves the current top list.
                    type=0;
                    editTxt.setText("编辑");
                    adapter.setType(type);
                    adapterColumn.setType(type);
                    JSONArray array=new JSONArray();
                    JSONArray nameArray=new JSONArray();
                    if (list != null && list.size() > 0) {
                        for(MyColumnBean bean:list){
                            // Splits the top list by id: real ids go to `array`, "-2" names go to
                            // `nameArray`, and the "-1" entry is skipped. Example: ids "7",
                            // "-2"(name "x"), "-1" give array ["7"] and nameArray ["x"].
                            if(!"-1".equals(bean.getLabelId()) && !"-2".equals(bean.getLabelId())){
                                GsonUtils.put(array, bean.getLabelId());
                            }
                            if("-2".equals(bean.getLabelId())){
                                GsonUtils.put(nameArray, bean.getLabelName());
                            }
                        }
                    }
                    // Both requests are sent on every save, even when an array is empty.
                    mPresent.fectch(2, ClientBeanUtils.saveUserLabel(array));
                    mPresent.fectch(3, ClientBeanUtils.saveCustomUserLabel(nameArray));
                }
                break;
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        mPresent.fectch(1, ClientBeanUtils.getSubscribeLabel());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if(result.requestCode==1){
            MyColumnBean tempBean;
            // Both lists are rebuilt from scratch, in this order: subscribed labels, custom
            // labels, then the add entry.
            list.clear();
            listColumn.clear();
            JSONObject jsonObject=GsonUtils.getJSONObject(result.result);
            List<MyColumnBean> tempList = GsonUtils.getList(GsonUtils.getString(jsonObject, "subscribeLabelList"), MyColumnBean.class);
            list.addAll(tempList);
            // Custom entries come as objects whose "interestValue" becomes the name, with id "-2".
            JSONArray array=GsonUtils.getJSONArray(GsonUtils.getString(jsonObject,"customLabelList"));
            for(int i=0;i<array.length();i++){
                JSONObject object=GsonUtils.getJSONObject(array,i);
                MyColumnBean myColumnBean=new MyColumnBean();
                myColumnBean.setLabelName(GsonUtils.getString(object, "interestValue"));
                myColumnBean.setLabelId("-2");
                list.add(myColumnBean);
            }
            tempBean = new MyColumnBean();
            tempBean.setLabelName("添加");
            tempBean.setLabelId("-1");
            list.add(tempBean);

            adapter.notifyDataSetChanged();

            List<ColumnBean> tempListColumn=GsonUtils.getList(GsonUtils.getString(jsonObject,"labelList"),ColumnBean.class);
            listColumn.addAll(tempListColumn);
            // A child is checked when its numeric id, turned into a string, equals some `labelId`
            // in the top list. For example, child id 7 matches labelId "7".
            for(ColumnBean bean:listColumn){
                List<ColumnChildBean> tempChildList=bean.getLabelList();
                for(ColumnChildBean childBean:tempChildList){
                    for(MyColumnBean myColumnBean:list){
                        if(myColumnBean.getLabelId().equals(childBean.getId()+"")){
                            childBean.setCheck(true);
                            break;
                        }
                    }
                }
            }
            adapterColumn.notifyDataSetChanged();
        }
        // A code 2 success toasts and closes the screen; code 3 responses have no branch here.
        if(result.requestCode==2){
            T.showToast("保存成功");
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
        // After removal every check is cleared and then recomputed from the remaining top list, so
        // the removed label's child ends up unchecked.
        if(carrier.getEventType().equals("delete_column")){
            MyColumnBean bean= (MyColumnBean) carrier.getObject();
            list.remove(bean);
            adapter.notifyDataSetChanged();
            for(ColumnBean columnBean:listColumn){
                List<ColumnChildBean> tempChildList=columnBean.getLabelList();
                for(ColumnChildBean childBean:tempChildList){
                    childBean.setCheck(false);
                    for(MyColumnBean myColumnBean:list){
                        if(myColumnBean.getLabelId().equals(childBean.getId()+"")){
                            childBean.setCheck(true);
                            break;
                        }
                    }
                }
            }
            adapterColumn.setFresh(true);
            adapterColumn.notifyDataSetChanged();
        }
        if(carrier.getEventType().equals("select_column")){
            ColumnChildBean childBean= (ColumnChildBean) carrier.getObject();
            // A checked child is added before the add entry; an unchecked one is looked up by id
            // and removed. If no match exists the lookup gives null, and `remove(null)` leaves the
            // list unchanged.
            if(childBean.isCheck()){
                MyColumnBean myColumnBean=new MyColumnBean();
                myColumnBean.setLabelId(childBean.getId()+"");
                myColumnBean.setLabelName(childBean.getLabelValue());
                list.add(list.size()-1,myColumnBean);
            }else{
                MyColumnBean bean=getMyColumnBeanByChildBean(childBean);
                list.remove(bean);
            }
            adapter.notifyDataSetChanged();
            adapterColumn.setFresh(true);
            adapterColumn.notifyDataSetChanged();
        }
        if(carrier.getEventType().equals("add_column")){
            dialogShow();
        }
    }

    /**
     * Builds a dialog that cannot be cancelled by back press or an outside touch, so only its
     * cancel and add buttons close it.
     */
    public void dialogShow(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialog);
        final View v = View.inflate(mContext, R.layout.dialog_column_add, null);
        final EditText keywordEdt=v.findViewById(R.id.id_dialog_column_keyword_edt);
        TextView cancelTxt=v.findViewById(R.id.id_dialog_column_cancel_txt);
        TextView addTxt=v.findViewById(R.id.id_dialog_column_add_txt);
        builder.setView(v);
        final AlertDialog dlg = builder.create();
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        addTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword is trimmed first; a blank entry shows a toast and leaves the dialog
                // open.
                if(!"".equals(keywordEdt.getText().toString().trim())){
                    MyColumnBean bean = new MyColumnBean();
                    bean.setLabelName(keywordEdt.getText().toString().trim());
                    bean.setLabelId("-2");
                    // Stored with id "-2" before the add entry, so the next save sends it as a
                    // custom name.
                    list.add(list.size()-1,bean);
                    adapter.notifyDataSetChanged();
                    hideInput(mContext,keywordEdt);
                    dlg.dismiss();
                }else{
                    T.showToast("关键词不能为空！");
                }
            }
        });
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        dlg.show();
    }

    private void hideInput(Context context, View view) {
        // Hides the soft keyboard using the window token of the passed view.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns the first top-list entry whose `labelId` equals the child's id as a string, or null
     * when none matches.
     */
    public MyColumnBean getMyColumnBeanByChildBean(ColumnChildBean bean){
        for(MyColumnBean myColumnBean:list){
            if(myColumnBean.getLabelId().equals(bean.getId()+"")){
                return myColumnBean;
            }
        }
        return null;
    }
    @Override
    public void onDestroy() {
        // Unregisters before `super.onDestroy`, pairing the registration done in `init`.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
