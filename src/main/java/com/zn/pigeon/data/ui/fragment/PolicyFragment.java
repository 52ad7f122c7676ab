/*
 * Shows one category of policy items in a pull-to-refresh list, and keeps the first page in a
 * local cache. getInstance stores the category string in the arguments, and setArguments copies it
 * into type, which picks both the request and the cache key. onResume, pull-down and load-more
 * each set pageIndex and call postData. postData may first show cached rows, then sends the
 * request through mPresent. Results come back through the IBaseView callbacks showSuccess and
 * showErr, which merge the page or step back, and showLoadDismiss stops the refresh indicator.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.PolicyBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.dialog.ShareDialog;
import com.zn.pigeon.data.ui.activity.HighTrendsActivity;
import com.zn.pigeon.data.ui.activity.PolicyDetailActivity;
import com.zn.pigeon.data.ui.activity.TopDetailActivity;
import com.zn.pigeon.data.ui.adapter.PolicyAdapter;
import com.zn.pigeon.data.ui.view.PullRefreshView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.SPUtils;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

public class PolicyFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_recy)
    RecyclerView    recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout    emptyLayout;
    @BindView(R.id.empty_txt)
    TextView        emptyTxt;

    private PolicyAdapter  adapter;
    /**
     * The adapter holds this same list object, so the code only clears it and adds to it, then
     * notifies the adapter; assigning a new list would leave the adapter showing the old one.
     */
    private List<PolicyBean> list      = new ArrayList<>();
    /**
     * Page of the current request: onResume and pull-down reset it to MyConfig.START_SIZE,
     * load-more raises it by one, and showErr lowers it again.
     */
    private int              pageIndex = MyConfig.START_SIZE;
    /**
     * True while the shown rows came from the cache rather than the server; showSuccess and
     * showErr reset it, so the next first-page postData reads the cache again.
     */
    private boolean          isLocal   = false;

    /**
     * Category from the arguments: the value "推荐" selects the general page request, and any other
     * value is sent as the category; it also forms the cache key "policy"+type.
     */
    private String   type;

    public static PolicyFragment getInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("s", s);
        PolicyFragment pageFragment = new PolicyFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Reading the argument here makes type available as soon as getInstance returns, before
        // any lifecycle call.
        type = bundle.getString("s");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy;
    }

    @Override
    protected void init() {
        // Starts in the empty state with the loading text until postData or showSuccess finds
        // rows.
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyTxt.setText("正在加载数据,请稍后...");
        adapter = new PolicyAdapter(list, 1);
        // This layout manager refuses vertical scrolling, so the RecyclerView never scrolls on its
        // own.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recyclerView.setAdapter(adapter);
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down reloads from the first page, and the first-page branch in
                // showSuccess then clears the older rows.
                pageIndex = MyConfig.START_SIZE;
                postData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load-more asks for the following page; if that request fails, showErr takes the
                // step back.
                pageIndex++;
                postData();
            }

        });

        adapter.setListener(new PolicyAdapter.OnClickListener() {
            @Override
            public void share(PolicyBean policyBean) {
                ShareDialog shareDialog = new ShareDialog(getActivity());
                // The share link is built from the item's id, with the item title and an empty
                // third argument.
                shareDialog.setUrl(MyConfig.getShareDetailUrl(policyBean.get_id()), policyBean.getTitle(), "");
                shareDialog.show();
            }

            @Override
            public void detail(PolicyBean policyBean) {
                // Items whose type is "100" open TopDetailActivity and all others open
                // PolicyDetailActivity; showSuccess checks the same value.
                if ("100".equals(policyBean.getType())) {
                    TopDetailActivity.open(mContext, policyBean.get_id());
                } else {
                    PolicyDetailActivity.open(mContext, policyBean.get_id());
                }
            }

            @Override
            public void highLevel(PolicyBean policyBean) {
                HighTrendsActivity.open(mContext);
            }

            @Override
            public void collect(PolicyBean policyBean) {

            }
        });
    }

    @Override
    protected void getData() {
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes it reloads page one, which also refreshes the cache.
        pageIndex = MyConfig.START_SIZE;
        postData();
    }

    /**
     * Sends the request for pageIndex; before a first-page request it may show cached rows so the
     * screen is not empty while waiting.
     */
    private void postData() {
        // Show the cached first page until the server answers
        if (pageIndex == MyConfig.START_SIZE && !isLocal) {
            // This local list shadows the field and holds the rows that showSuccess cached under
            // "policy"+type, for example "policy推荐".
            List<PolicyBean> list = GsonUtils.getList(String.valueOf(SPUtils.get(getActivity(), "policy" + type, "")), PolicyBean.class);
            // Cached rows replace the shown rows only when the cache holds at least one; otherwise
            // rows from an earlier load stay.
            if (list.size() > 0) {
                isLocal = true;
                this.list.clear();
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            }
            // Visibility follows this.list, not the cache, so an empty cache still shows rows from
            // an earlier load.
            if (this.list.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                emptyTxt.setText("暂无数据...");
            }
        }
        if ("推荐".equals(type)) {
            mPresent.fectch(ClientBeanUtils.policyPage(pageIndex, App.getInstance().getRegion()));
        } else {
            mPresent.fectch(ClientBeanUtils.policySpecialPage(pageIndex, type, App.getInstance().getRegion()));
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Cached rows are dropped first, so server rows replace them rather than join them.
        if (isLocal) {
            this.list.clear();
            adapter.notifyDataSetChanged();
            isLocal = false;
        }
        // A first page also empties the list and overwrites the cache with the raw result string,
        // which postData reads back later.
        if (pageIndex == MyConfig.START_SIZE) {
            if (this.list.size() > 0) {
                this.list.clear();
                adapter.notifyDataSetChanged();
            }
            SPUtils.put(getActivity(), "policy" + type, result.result);
        }
        List<PolicyBean> list = GsonUtils.getList(result.result, PolicyBean.class);
        // On any page, if the first returned item has type "100", everything shown is cleared
        // before this page is added.
        if (list.size() > 0 && "100".equals(list.get(0).getType())) {
            this.list.clear();
        }
        // Append only items whose id is not already shown
        for (PolicyBean dataBean : list) {
            boolean exists = false;
            for (PolicyBean shownBean : this.list) {
                // For example, shown ids A,B and a page with B,C give A,B,C; the nested loop costs
                // shown rows times page size.
                if (dataBean.get_id().equals(shownBean.get_id())) {
                    exists = true;
                    break;
                }
            }
            if (!exists)
                this.list.add(dataBean);
        }
        adapter.notifyDataSetChanged();
        if (this.list.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyTxt.setText("暂无数据...");
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Clearing the flag lets the next first-page postData read the cache again.
        isLocal = false;
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageIndex > MyConfig.START_SIZE) {
            pageIndex--;
        }
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Also stops the pull-down or load-more indicator that the refresh listener started.
        mRefresh.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
