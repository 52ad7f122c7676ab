/*
 * Shows a paged list of records for one user id and reloads it from the first page whenever the
 * screen resumes. A pull-down refresh resets `pageIndex` and a load-more advances it; both go
 * through `postData`, which turns the page number into request code 1 (first page) or 2 (later
 * page). `showSuccess` clears the shared `list` only for code 1, then appends the parsed rows, so
 * the adapter that holds the same list instance shows replaced or accumulated pages. `showErr`
 * rolls a failed load-more back one page, and `showLoadDismiss` stops the refresh view after each
 * request ends.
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

public class FootprintActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_recy)
    RecyclerView recyView;

    /**
     * Built in `initEvent` around the same `list` object that `showSuccess` mutates, so changes
     * show after `notifyDataSetChanged`.
     */
    private CollectAdapter adapter;

    private List<CollectBean> list = new ArrayList<>();
    /**
     * The first-page marker: `postData` compares against exactly `MyConfig.START_SIZE + 1` to
     * choose request code 1.
     */
    private int pageIndex = MyConfig.START_SIZE + 1;
    /**
     * Stays 0 if the launching intent carried no "userId" extra.
     */
    private int userId = 0;

    @Override
    protected void getData() {

    }

    /**
     * The id travels as the "userId" extra, which `init` reads back with 0 as the default.
     */
    public static void open(Context context, int userId) {
        Intent intent = new Intent(context, FootprintActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void initEvent() {
        adapter = new CollectAdapter(list, 1);
        // Vertical scrolling is switched off in the layout manager, so the recycler does not
        // scroll on its own inside the refresh view.
        recyView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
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
                // Back to the first page, so `postData` sends code 1 and `showSuccess` clears the
                // old rows before adding new ones.
                pageIndex = MyConfig.START_SIZE + 1;
                postData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Each load-more asks for the next page, for example START_SIZE+1 to START_SIZE+2,
                // and `postData` then sends code 2 so the rows are appended.
                pageIndex++;
                postData();
            }
        });

        adapter.setListener(new CollectAdapter.OnClickListener() {
            @Override
            public void collect(CollectBean bean) {

            }

            @Override
            public void share(CollectBean bean) {
                ShareDialog shareDialog = new ShareDialog(FootprintActivity.this);
                // The share link is built from the record id, with the record title passed
                // alongside.
                shareDialog.setUrl(MyConfig.getShareDetailUrl(bean.getId()), bean.getTitle(), "");
                shareDialog.show();
            }

            @Override
            public void detail(CollectBean bean) {
                PolicyDetailActivity.open(mContext, bean.getId());
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_foot_print;
    }

    @OnClick(R.id.id_title_default_back_img)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.id_title_default_back_img) {
            finish();
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("历史记录");

        // The check avoids registering twice; `onDestroy` undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // `postData` sends this value with every request, so it has to be set before the first
        // fetch.
        userId = getIntent().getIntExtra("userId", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page, which replaces the list instead
        // of appending to it.
        pageIndex = MyConfig.START_SIZE + 1;
        postData();
    }

    /**
     * The page number decides the code: START_SIZE+1 gives 1 and START_SIZE+3 gives 2, and the
     * request carries the page and `userId`.
     */
    private void postData() {
        // Request code 1 asks for the first page and 2 for a later one.
        mPresent.fectch(pageIndex == MyConfig.START_SIZE + 1 ? 1 : 2, ClientBeanUtils.readRecordList(pageIndex, userId));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Only the two list requests are handled here; results with other codes are ignored.
        if (result.requestCode == 1 || result.requestCode == 2) {
            if (result.requestCode == 1) {
                list.clear();
            }

            // The reply is read as an object whose "records" field holds the rows as CollectBean
            // items.
            JSONObject json = GsonUtils.getJSONObject(result.result);
            String records = GsonUtils.getString(json, "records");
            List<CollectBean> rows = GsonUtils.getList(records, CollectBean.class);
            list.addAll(rows);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * It does nothing, but it gives the class a subscriber method, which EventBus needs before
     * `init` can register it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {

    }


    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageIndex > MyConfig.START_SIZE + 1) pageIndex--;
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Ends the pull-down or load-more animation once the request has finished, whether it
        // succeeded or failed.
        mRefresh.stop();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the registration in `init`.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
