/*
 * Shows a paged list of process orders for the state string passed to getInstance, and lets the
 * user act on each order. List pages are requested through the presenter under request code 1, and
 * accept, cancel and reject go out under codes 2, 3 and 4. pageIndex is the shared state: refresh,
 * resume and every successful action reset it to the first page, load-more raises it, and showErr
 * lowers it after a failed page. showSuccess clears the list only for the first page, so later
 * pages append. It then shows either the empty view or the list, depending on whether anything was
 * loaded.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.ProcessOrderBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.activity.ProcessDetailActivity;
import com.zn.pigeon.data.ui.activity.UpdateProgressActivity;
import com.zn.pigeon.data.ui.adapter.ProcessOrderAdapter;
import com.zn.pigeon.data.ui.view.PullRefreshView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProcessOrderFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_recy)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyLayout;

    private String state;
    private List<ProcessOrderBean> list = new ArrayList<>();
    /**
     * Every first-page check in this class compares against this same expression,
     * MyConfig.START_SIZE + 1, so the starting value and those checks must change together.
     */
    private int pageIndex = MyConfig.START_SIZE + 1;//第一页页码
    private ProcessOrderAdapter adapter;

    public static ProcessOrderFragment getInstance(String state) {
        Bundle bundle = new Bundle();
        bundle.putString("s", state);
        ProcessOrderFragment fragment = new ProcessOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // The state is read from the "s" key that getInstance writes, so it is set before the
        // fragment is attached.
        state = args.getString("s");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void init() {

        // The empty view stays visible until showSuccess has at least one order to show.
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        adapter = new ProcessOrderAdapter(list);

        // The layout manager reports that it cannot scroll vertically, so the RecyclerView itself
        // never scrolls and vertical drags are left to the enclosing views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Going back to the first page makes showSuccess clear the old rows instead of
                // appending to them.
                pageIndex = MyConfig.START_SIZE + 1;
                postData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The page number is advanced before the request is sent, because postData always
                // reads the current pageIndex. showErr steps it back if the page fails.
                pageIndex++;
                postData();
            }
        });

        // Each action sends updateState with a different numeric state under its own request code,
        // and showSuccess uses that code to recognise the reply: accept is 1 under code 2, cancel
        // is 6 under code 3, reject is 2 under code 4. Detail and progress only open screens,
        // passing the service id and type.
        adapter.setListener(new ProcessOrderAdapter.OnClickListener() {
            @Override
            public void reject(ProcessOrderBean bean) {
                mPresent.fectch(4, ClientBeanUtils.updateState(bean.getServiceId(), 2, "", "", "", ""));
            }

            @Override
            public void cancel(ProcessOrderBean bean) {
                mPresent.fectch(3, ClientBeanUtils.updateState(bean.getServiceId(), 6, "", "", "", ""));
            }

            @Override
            public void detail(ProcessOrderBean bean) {
                ProcessDetailActivity.open(mContext,bean.getServiceId(),bean.getServiceType());
            }

            @Override
            public void accept(ProcessOrderBean bean) {
                mPresent.fectch(2, ClientBeanUtils.updateState(bean.getServiceId(), 1, "", "", "", ""));
            }

            @Override
            public void progress(ProcessOrderBean bean) {
                UpdateProgressActivity.open(mContext,bean.getServiceId(),bean.getServiceType());
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public void onResume() {
        // Each time the fragment resumes, it reloads from the first page, so the list is replaced
        // rather than extended.
        super.onResume();
        pageIndex = MyConfig.START_SIZE + 1;//第一页页码
        postData();
    }

    private void postData() {
        // Request code 1 marks this as a list page for both showSuccess and showErr.
        mPresent.fectch(1, ClientBeanUtils.providerApplyPage(pageIndex, "2", state));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Only code 1 carries orders, taken from the "records" array in resultAll. For example, a
        // first page of 3 orders followed by a load-more of 2 gives a list of 5. A first page with
        // no records leaves the list empty and shows the empty view.
        if (result.requestCode == 1) {
            //置空当前list
            if (pageIndex == MyConfig.START_SIZE + 1) {
                list.clear();
            }
            JSONObject jsonObject = GsonUtils.getJSONObject(result.resultAll);
            String records = GsonUtils.getString(jsonObject, "records");

            List<ProcessOrderBean> orders = GsonUtils.getList(records, ProcessOrderBean.class);
            list.addAll(orders);

            adapter.notifyDataSetChanged();

            //是否展示空页面
            if (list.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        // Codes 3, 2 and 4 all get the same handling: a toast, then a first-page reload so the
        // changed order shows its new state.
        if (result.requestCode == 3) {
            T.showToast("操作成功");
            pageIndex = MyConfig.START_SIZE + 1;//第一页页码
            postData();
        }
        if (result.requestCode == 2) {
            T.showToast("操作成功");
            pageIndex = MyConfig.START_SIZE + 1;//第一页页码
            postData();
        }
        if (result.requestCode == 4) {
            T.showToast("操作成功");
            pageIndex = MyConfig.START_SIZE + 1;//第一页页码
            postData();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // A failed load-more steps back, so the next one asks for the same page again.
        if (result.requestCode == 1 && pageIndex > MyConfig.START_SIZE + 1) {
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
        // Stopping the refresh view here ends both the pull-down and the load-more animation,
        // whichever request had started.
        hideLoading();
        mRefresh.stop();
    }
}
