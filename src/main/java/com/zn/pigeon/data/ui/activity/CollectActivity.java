/*
 * Shows the user's collected items as a paged list and lets them re-collect, remove, share or open
 * each one. Each load goes through the presenter with request code 1, and `showSuccess` routes
 * each response by that code. `pageIndex` is shared between the refresh listener, `onResume` and
 * `showSuccess`: any reset to the first page makes the next list response replace the list, and
 * any other page is appended. Adapter callbacks send collect (code 2) or remove (code 3) requests,
 * open a share dialog, or open `PolicyDetailActivity`. EventBus registration in `init` is paired
 * with unregistration in `onDestroy`.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.CollectBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.dialog.ShareDialog;
import com.zn.pigeon.data.ui.adapter.CollectAdapter;
import com.zn.pigeon.data.ui.view.PullRefreshView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CollectActivity extends BaseIAct<IBaseView,BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_recy)
    RecyclerView recyView;
    /**
     * Shared by reference with the adapter, so it is changed in place and followed by
     * `notifyDataSetChanged`. It is emptied only when a first-page result arrives.
     */
    private List<CollectBean> list=new ArrayList<>();
    private CollectAdapter adapter;
    /**
     * The first page is `START_SIZE + 1`, and `showSuccess` compares against this value to decide
     * whether to clear. Each load-more adds one, so the second page requested is `START_SIZE + 2`.
     */
    private int pageIndex = MyConfig.START_SIZE + 1;
    /**
     * Defaults to 0 when no "userId" extra is given. It is sent with every list, collect and
     * remove request.
     */
    private int userId=0;
    /**
     * Puts the user id under "userId", which `init` reads back with a default of 0.
     */
    public static void open(Context context, int userId) {
        Intent i = new Intent(context, CollectActivity.class);
        i.putExtra("userId",userId);
        context.startActivity(i);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        titleTxt.setText("我的收藏");
        userId=getIntent().getIntExtra("userId",0);
    }

    @Override
    public void initEvent() {
        adapter=new CollectAdapter(list,0);
        // This layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll vertically by itself.
        recyView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyView.setAdapter(adapter);
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Resets before posting so the response is treated as the first page and replaces
                // the list.
                pageIndex = MyConfig.START_SIZE + 1;
                postData();
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Increments before the request; the response then differs from the first-page
                // value and is appended.
                pageIndex++;
                postData();
            }
        });
        adapter.setListener(new CollectAdapter.OnClickListener() {
            @Override
            public void collect(CollectBean bean) {
                // The bean's current check state picks the call: checked sends a save (code 2),
                // unchecked sends a delete (code 3). Both use the bean id and `userId`.
                if(bean.isCheck()){
                    mPresent.fectch(2, ClientBeanUtils.savePolicyCollect(bean.getId(),userId));
                }else{
                    mPresent.fectch(3, ClientBeanUtils.delPolicyCollect(bean.getId(),userId));
                }
            }

            @Override
            public void share(CollectBean bean) {
                ShareDialog dialog=new ShareDialog(CollectActivity.this);
                dialog.setUrl(MyConfig.getShareDetailUrl(bean.getId()),bean.getTitle(),"");
                dialog.show();
            }

            @Override
            public void detail(CollectBean bean) {
                PolicyDetailActivity.open(mContext,bean.getId());
            }
        });

    }

    @OnClick({R.id.id_title_default_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
        }
    }

    /**
     * Left empty because loading happens in `onResume`, which also runs on first display.
     */
    @Override
    protected void getData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {

    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so changes made on the detail screen show
        // up on return.
        pageIndex = MyConfig.START_SIZE + 1;
        postData();
    }
    private void postData() {
        mPresent.fectch(1, ClientBeanUtils.readCollectList(pageIndex,userId));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if(result.requestCode==1){
            // Clears only for the first page, so a refresh replaces the items and a load-more
            // appends to them.
            if (pageIndex == MyConfig.START_SIZE + 1) {
                list.clear();
            }
            JSONObject object=GsonUtils.getJSONObject(result.result);
            // Items are read from the "records" field of the response object.
            List<CollectBean> tempList=GsonUtils.getList(GsonUtils.getString(object,"records"),CollectBean.class);
            list.addAll(tempList);
            adapter.notifyDataSetChanged();
        }
        if(result.requestCode==2){
            // Collect and remove results only show the server text; the list is not reloaded.
            T.showToast(result.result);
        }
        if(result.requestCode==3){
            T.showToast(result.result);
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
        // Stops the pull-to-refresh indicator whenever loading is dismissed, ending both refresh
        // and load-more animations.
        mRefresh.stop();
    }

    @Override
    public void onDestroy() {
        // Unregisters before `super.onDestroy`, so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
