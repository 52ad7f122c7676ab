/*
 * Shows a paged list of service orders for the state string passed to getInstance. Refresh and
 * resume reset pageIndex to the first page, and load-more raises it before calling postData.
 * showSuccess clears the list only for the first page and otherwise appends, while showErr lowers
 * pageIndex after any failure past the first page. Tapping an item opens its detail as a web page
 * carrying the user token, and the phone action opens the dialer with the order's number.
 */
package com.zn.pigeon.data.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.ServiceOrderBean;
import com.zn.pigeon.data.bean.WebExtraBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.activity.WebActivity;
import com.zn.pigeon.data.ui.adapter.ServiceOrderAdapter;
import com.zn.pigeon.data.ui.view.PullRefreshView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_recy)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyLayout;

    private String state;
    private List<ServiceOrderBean> list = new ArrayList<>();
    /**
     * First-page checks in this class compare against this same expression, so the starting value
     * and those checks must change together.
     */
    private int pageIndex = MyConfig.START_SIZE + 1;//第一页页码
    private ServiceOrderAdapter adapter;

    public static ServiceOrderFragment getInstance(String state) {
        Bundle bundle = new Bundle();
        bundle.putString("s", state);
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        state = args.getString("s");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void init() {

        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        adapter = new ServiceOrderAdapter(list);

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
                pageIndex = MyConfig.START_SIZE + 1;
                postData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // pageIndex is advanced before the request, because postData reads the current
                // value. showErr steps it back if the page fails.
                pageIndex++;
                postData();
            }
        });

        adapter.setListener(new ServiceOrderAdapter.OnClickListener() {
            @Override
            public void detail(ServiceOrderBean bean) {

                String token = App.getInstance().getToken();
                // Only an exact lowercase "bearer " prefix triggers the strip, and replace then
                // removes every occurrence of it: "bearer abc" becomes "abc", while a token
                // without the prefix is passed unchanged.
                if (token.startsWith("bearer ")) {
                    token = token.replace("bearer ", "");
                }

                WebActivity.open(mContext, new WebExtraBean(MyConfig.getOrderDetailUrl(bean.getServiceId(), token, bean.getServiceType()), WebExtraBean.TITLE_STATE_TONICE));
            }

            @Override
            public void callPhone(ServiceOrderBean bean) {
                // ACTION_DIAL only opens the dialer with the number filled in; it doesn't place
                // the call, so it needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + bean.getServicePhone());
                intent.setData(data);
                startActivity(intent);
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
        super.onResume();
        pageIndex = MyConfig.START_SIZE + 1;
        postData();
    }

    private void postData() {
        // No request code is sent here, and the list is the only request this fragment makes, so
        // showSuccess and showErr treat every reply as a list page.
        mPresent.fectch(ClientBeanUtils.providerApplyPage(pageIndex, "1", state));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        //置空当前list
        if (pageIndex == MyConfig.START_SIZE + 1) {
            list.clear();
        }

        JSONObject jsonObject = GsonUtils.getJSONObject(result.resultAll);
        String records = GsonUtils.getString(jsonObject, "records");

        List<ServiceOrderBean> orders = GsonUtils.getList(records, ServiceOrderBean.class);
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

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageIndex > MyConfig.START_SIZE + 1) {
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
        // Ends the pull-down or load-more animation after each request, whether it succeeded or
        // failed.
        mRefresh.stop();
    }
}
