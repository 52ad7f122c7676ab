/*
 * Shows a paged list of history records and opens CustomizedDetailActivity with an item's
 * orgservicesId when it is tapped. pageIndex tracks the last page requested: onResume and a
 * pull-down reset it to MyConfig.START_SIZE, a pull-up adds one, and postData sends that page
 * through the presenter. Replies are parsed from the records field of a JSON object and appended
 * to list. The adapter shares that list, so the list is changed in place and the adapter is then
 * notified.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.HistoryBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.HistoryAdapter;
import com.zn.pigeon.data.ui.view.PullRefreshView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_recy)
    RecyclerView recyView;

    private List<HistoryBean> list = new ArrayList<>();
    /**
     * Starts at MyConfig.START_SIZE, which postData also uses to tell a first page from a later
     * one.
     */
    private int pageIndex = MyConfig.START_SIZE;
    private HistoryAdapter adapter;

    public static void open(Context context) {
        Intent it = new Intent(context, HistoryActivity.class);
        context.startActivity(it);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("历史记录");
    }

    @Override
    public void initEvent() {
        adapter = new HistoryAdapter(list);
        // Vertical scrolling is turned off in the layout manager, so the list does not scroll on
        // its own.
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
                // Reset before posting so the request goes out as code 1 and its reply replaces
                // the list.
                pageIndex = MyConfig.START_SIZE;
                postData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // For example, starting from START_SIZE, one pull-up asks for page START_SIZE + 1
                // with request code 2, and its reply is appended to the list.
                pageIndex += 1;
                postData();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, which matches the adapter's rows because both
                // use the same list object.
                HistoryBean bean = list.get(position);
                CustomizedDetailActivity.open(mContext, bean.getOrgservicesId());
            }
        });
    }

    /**
     * Left empty because loading happens in onResume, so the list is reloaded from the first page
     * every time the screen returns to the front.
     */
    @Override
    protected void getData() {

    }

    @OnClick({R.id.id_title_default_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = MyConfig.START_SIZE;
        postData();
    }

    private void postData() {
        // Request code 1 asks for the first page and 2 for a later one.
        mPresent.fectch(pageIndex == MyConfig.START_SIZE ? 1 : 2, ClientBeanUtils.providerOrgservicesPage(pageIndex));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1 || result.requestCode == 2) {
            // Only a first-page reply clears the list, told by its request code rather than by
            // pageIndex, which a later load-more may already have advanced.
            if (result.requestCode == 1) {
                list.clear();
            }
            // The reply is read as a JSON object, and only its records array is turned into beans.
            // Any other fields of the page object are ignored.
            String str = GsonUtils.getString(GsonUtils.getJSONObject(result.result), "records");
            List<HistoryBean> lists = GsonUtils.getList(str, HistoryBean.class);
            list.addAll(lists);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        T.showToast(result.result);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageIndex > MyConfig.START_SIZE) pageIndex--;
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Ends the pull animation after both refresh and load-more requests.
        mRefresh.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
