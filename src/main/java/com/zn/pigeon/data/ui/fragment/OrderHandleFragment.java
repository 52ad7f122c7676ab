/*
 * Shows a list of OrderHandleBean records in a RecyclerView and pages through them with a
 * pull-to-refresh view. Refreshing and onResume reset pageIndex to MyConfig.START_SIZE, load-more
 * increments it, and each path then calls getData. The presenter reports back through showSuccess,
 * which clears the shared list only for the first page, appends the parsed "records" and redraws
 * the adapter. showLoadDismiss ends both the loading indicator and the refresh animation.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.OrderHandleBean;
import com.zn.pigeon.data.ui.adapter.OrderHandleAdapter;
import com.zn.pigeon.data.ui.view.PullRefreshView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

public class OrderHandleFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    /**
     * String passed to getInstance under the key "s" and read back in setArguments.
     */
    private String arg;

    public static OrderHandleFragment getInstance(String arg) {
        Bundle bundle = new Bundle();
        bundle.putString("s", arg);
        OrderHandleFragment fragment = new OrderHandleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads arg at the moment the Bundle is attached, so it is available before any later callback
     * uses it.
     */
    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
        arg = arguments.getString("s");
    }


    @BindView(R.id.id_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_recy)
    RecyclerView recyclerView;

    private OrderHandleAdapter adapter;
    /**
     * The adapter renders this same list instance, so showSuccess clears and refills it in place
     * and never replaces it.
     */
    private List<OrderHandleBean> list = new ArrayList<>();

    /**
     * Page number for the next request. The value START_SIZE marks the first page and triggers the
     * clear in showSuccess.
     */
    private int pageIndex = MyConfig.START_SIZE;

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void init() {

        adapter = new OrderHandleAdapter(list);
        // Vertical scrolling is switched off in the layout manager, so the RecyclerView never
        // scrolls by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down resets to the first page so that showSuccess replaces the list
                // instead of appending to it.
                pageIndex = MyConfig.START_SIZE;
                getData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page number is advanced before the request, so both the request and the
                // later showSuccess see the new value.
                pageIndex++;
                getData();
            }
        });

        //item点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from the first page, discarding rows gathered by
        // earlier load-more calls.
        pageIndex = MyConfig.START_SIZE;
        getData();
    }

    @Override
    protected void getData() {

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // First page: the old rows are dropped before the new ones are added.
        if (pageIndex == MyConfig.START_SIZE){
            list.clear();
        }
        // For later pages, the server's "pages" count is compared with the current page. For
        // example, with pages = 3 the toast appears on the load that runs with pageIndex 3; the
        // records are appended either way.
        if (pageIndex != MyConfig.START_SIZE) {
            int pages = GsonUtils.getInt(GsonUtils.getJSONObject(result.result),"pages");

            if (pageIndex == pages) {
                T.showToast("最后一页");
            }
        }

        list.addAll(GsonUtils.getList(GsonUtils.getJSONArray(GsonUtils.getJSONObject(result.result), "records"), OrderHandleBean.class));
        adapter.notifyDataSetChanged();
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
        // Stops the pull or load-more animation together with the loading indicator.
        mRefresh.stop();
    }
}
