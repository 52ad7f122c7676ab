/*
 * Lists the services recommended for one policy and links to them, with login required to follow a
 * link. getInstance puts the policy id in the arguments, and setArguments copies it into id.
 * getData sends policyToService for that id and pageIndex, and showSuccess moves the "records"
 * array from the full response into the list the adapter shows. A tap on an item or on the service
 * text checks App.getInstance().getLoginId(), then opens a web page or ServiceActivity, or sends
 * the user to LoginActivity.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.PolicyRecommendBean;
import com.zn.pigeon.data.bean.WebExtraBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.activity.ServiceActivity;
import com.zn.pigeon.data.ui.activity.WebActivity;
import com.zn.pigeon.data.ui.adapter.PolicyRecommendAdapter;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

public class PolicyRecommendFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_recy)
    RecyclerView recy;

    private PolicyRecommendAdapter    adapter;
    /**
     * The adapter holds this same list object, so the code only clears and appends to it.
     */
    private List<PolicyRecommendBean> list    = new ArrayList<>();
    /**
     * No code here changes pageIndex, so every request asks for MyConfig.START_SIZE and every
     * success replaces the whole list.
     */
    private int                       pageIndex = MyConfig.START_SIZE;

    private String id;

    public static PolicyRecommendFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        PolicyRecommendFragment pageFragment = new PolicyRecommendFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        id = bundle.getString("id");
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy_recommend;
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.policyToService(pageIndex, id));
    }

    @Override
    protected void init() {
        adapter = new PolicyRecommendAdapter(list);
        recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A login id above zero counts as logged in; zero or less opens LoginActivity
                // instead.
                if (App.getInstance().getLoginId() > 0) {
                    // position can index list directly because the adapter was built on this same
                    // list.
                    PolicyRecommendBean dataBean = list.get(position);
                    // The page URL comes from the id in the item's service content, and
                    // TITLE_STATE_TONICE is passed as the page's title state.
                    WebActivity.open(mContext, new WebExtraBean(MyConfig.getServicesUrl(dataBean.getServiceContent().getOrgservicesId()), WebExtraBean.TITLE_STATE_TONICE));
                } else {
                    LoginActivity.open(mContext);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        // Rows come from the "records" field of resultAll, not from result as in PolicyFragment,
        // and no duplicate check is made.
        String records = GsonUtils.getString(GsonUtils.getJSONObject(result.resultAll), "records");
        List<PolicyRecommendBean> dataBeans = GsonUtils.getList(records, PolicyRecommendBean.class);
        list.addAll(dataBeans);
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
    }

    /**
     * Uses the same login check as item clicks, but opens ServiceActivity when the user is logged
     * in.
     */
    @OnClick(R.id.id_fragment_policy_service_txt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_fragment_policy_service_txt:
                if (App.getInstance().getLoginId() > 0){
                    ServiceActivity.open(mContext);
                } else {
                    LoginActivity.open(mContext);
                }
                break;
        }
    }
}
