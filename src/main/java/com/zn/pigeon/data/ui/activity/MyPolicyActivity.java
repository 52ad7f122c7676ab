/*
 * Shows two four-column grids of LabelBean items: the user's own columns in list, drawn by
 * adapter, and the remaining columns in listColumn, drawn by adapterColumn. getData sends requests
 * 1 and 2 through the presenter, and showSuccess routes each reply by requestCode into the
 * matching list before refreshing that list's adapter. EventBus events "delete_policy" and
 * "select_policy" move one bean between the two lists, and an ItemTouchHelper on the upper grid
 * works on the same adapter. The first click on the edit text puts both adapters into type 1; the
 * next click serialises list into a JSON array and sends request 3, whose success posts
 * "finish_policy" and closes the screen.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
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
import com.zn.pigeon.data.bean.LabelBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.AllPolicyAdapter;
import com.zn.pigeon.data.ui.adapter.MyLabelAdapter;
import com.zn.pigeon.data.ui.view.CustomItemTouchHelperCallback;
import com.zn.pigeon.data.ui.view.DividerGridItemDecoration;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

//我的政策
public class MyPolicyActivity extends BaseIAct<IBaseView,BasePersenter2<IBaseView>>
        implements IBaseView {

    @BindView(R.id.id_title_default_back_img)
    ImageView backImg;

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;

    @BindView(R.id.id_adapter_column_edit_txt)
    TextView editTxt;

    @BindView(R.id.id_my_recy)
    RecyclerView myRecyView;

    @BindView(R.id.id_recy)
    RecyclerView recyView;


    MyLabelAdapter adapter;

    AllPolicyAdapter adapterColumn;

    /**
     * Handed to adapter in init and later changed in place, so every clear, add or remove on it is
     * followed by adapter.notifyDataSetChanged().
     */
    List<LabelBean> list=new ArrayList<>();

    /**
     * Same pattern as list, but for adapterColumn; handleEvent moves beans between this list and
     * list in pairs.
     */
    List<LabelBean> listColumn=new ArrayList<>();

    private ItemTouchHelper mItemTouchHelper;

    /**
     * Starts at 0; the first edit click sets it to 1 and pushes it to both adapters. Nothing sets
     * it back to 0, because a successful save ends in finish(). After a failed save it stays 1, so
     * the next click saves again.
     */
    private int type=0;

    public static void open(Context context){
        context.startActivity(new Intent(context, MyPolicyActivity.class));
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init() {
        setStatusBarBgColor(this,R.color.white);
        titleTxt.setText("我的政策");

        // The guard avoids a second registration if init runs again; onDestroy undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        myRecyView.setLayoutManager(new GridLayoutManager(mContext,4,GridLayoutManager.VERTICAL,false));
        adapter=new MyLabelAdapter(list);
        // Gives adapter the screen's starting type 0, so both start in the same state.
        adapter.setType(type);
        myRecyView.setAdapter(adapter);
        myRecyView.addItemDecoration(new DividerGridItemDecoration(this));

        //创建ItemTouchHelper，把回调函数做为参数
        mItemTouchHelper = new ItemTouchHelper(new CustomItemTouchHelperCallback(this,adapter));
        //关联RecyclerView
        mItemTouchHelper.attachToRecyclerView(myRecyView);


        recyView.setLayoutManager(new GridLayoutManager(mContext,4,GridLayoutManager.VERTICAL,false));
        adapterColumn=new AllPolicyAdapter(listColumn);
        recyView.setAdapter(adapterColumn);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_policy;
    }

    @OnClick({R.id.id_title_default_back_img, R.id.id_adapter_column_edit_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
            case R.id.id_adapter_column_edit_txt:
                //编辑

                if(type==0){
                    // First click: switch to type 1, relabel the button "完成" and hand the new type
                    // to both adapters.
                    type=1;
                    editTxt.setText("完成");
                    adapter.setType(type);
                    adapterColumn.setType(type);
                }else{
                    //保存
                    JSONArray array=new JSONArray();
                    // An empty list still sends request 3, carrying an empty array.
                    if(list!=null && list.size()>0){
                        // Each bean becomes one object with columnId, columnSort and columnValue,
                        // kept in the order list currently holds; three beans give a three-element
                        // array.
                        for(LabelBean bean:list){
                            JSONObject object=new JSONObject();
                            GsonUtils.put(object,"columnId",bean.getColumnId());
                            GsonUtils.put(object,"columnSort",bean.getColumnSort());
                            GsonUtils.put(object,"columnValue",bean.getColumnValue());
                            GsonUtils.put(array,object);
                        }
                    }
                    // Request code 3 ties this save to the branch in showSuccess that posts the
                    // event and closes the screen.
                    mPresent.fectch(3, ClientBeanUtils.saveSpecialColumnSort(array));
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
        // Codes 1 and 2 are matched in showSuccess, and each reply fills only its own list, so the
        // order the replies arrive in does not matter.
        mPresent.fectch(1,ClientBeanUtils.getSpecialColumnByUserId());
        mPresent.fectch(2,ClientBeanUtils.getSpecialColumnOther());
    }

    @Override
    public void showSuccess(ClientSuccessResult successResult) throws Exception {
        if(successResult.requestCode==1){
            // Clearing first makes a repeated reply replace the grid's contents instead of
            // appending to them.
            list.clear();
            List<LabelBean> mList = GsonUtils.getList(successResult.result, LabelBean.class);
            // When the parsed list is empty, list stays empty and the grid is refreshed blank.
            if (mList.size() > 0) {
                list.addAll(mList);
            }
            adapter.notifyDataSetChanged();
        }

        if(successResult.requestCode==2){
            listColumn.clear();
            List<LabelBean> mList = GsonUtils.getList(successResult.result, LabelBean.class);
            if (mList.size() > 0) {
                listColumn.addAll(mList);
            }
            adapterColumn.notifyDataSetChanged();
        }

        if(successResult.requestCode==3){
            T.showToast("保存成功");
            // Posted before finish() so other subscribers learn of the saved order; this screen's
            // own handleEvent has no branch for "finish_policy".
            EventBusCarrier carrier=new EventBusCarrier();
            carrier.setEventType("finish_policy");
            EventBus.getDefault().post(carrier);
            finish();
        }
    }

    @Override
    public void showErr(ClientErrorResult errorResult) throws Exception {
        T.showToast(errorResult.result);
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
     * Delivered on the main thread, so the list and adapter changes below happen on the thread
     * that draws the RecyclerViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        if (carrier.getEventType().equals("delete_policy")) {
            LabelBean object = (LabelBean) carrier.getObject();
            // Moves the bean from the user's grid to the other grid; remove uses LabelBean.equals
            // to find the entry.
            list.remove(object);
            adapter.notifyDataSetChanged();

            listColumn.add(object);
            adapterColumn.notifyDataSetChanged();
        }

        // Reverse of the branch above: the bean leaves listColumn and is appended to the end of
        // list.
        if (carrier.getEventType().equals("select_policy")) {
            LabelBean object = (LabelBean) carrier.getObject();
            list.add(object);
            adapter.notifyDataSetChanged();

            listColumn.remove(object);
            adapterColumn.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
