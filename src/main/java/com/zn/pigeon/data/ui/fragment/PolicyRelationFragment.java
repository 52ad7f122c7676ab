/*
 * Shows the policies related to one policy in a non-scrolling list, and each item opens
 * PolicyDetailActivity. getInstance stores the policy id in the arguments, and setArguments copies
 * it into id. getData requests policyToPolicy for that id, and showSuccess fills the shared list
 * from the "records" field of the full response. On error the text goes to T.showToast and the
 * list stays as it was.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.PolicyRelationBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.activity.PolicyDetailActivity;
import com.zn.pigeon.data.ui.adapter.PolicyRelationAdapter;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

public class PolicyRelationFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_recy)
    RecyclerView recy;

    private PolicyRelationAdapter    adapter;
    /**
     * The adapter holds this same list object, so the code only clears and appends to it.
     */
    private List<PolicyRelationBean> list    = new ArrayList<>();
    /**
     * No code here changes pageIndex, so each success replaces the whole list.
     */
    private int                      pageIndex = MyConfig.START_SIZE;

    private String id;

    public static PolicyRelationFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        PolicyRelationFragment pageFragment = new PolicyRelationFragment();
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
        return R.layout.fragment_policy_relation;
    }

    @Override
    protected void getData() {
        mPresent.fectch(ClientBeanUtils.policyToPolicy(pageIndex, id));
    }

    @Override
    protected void init() {
        adapter = new PolicyRelationAdapter(list);
        // Vertical scrolling is refused, so the list never scrolls on its own.
        recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PolicyRelationBean dataBean = list.get(position);
                // This bean's id comes from getId, whereas PolicyFragment's beans use get_id.
                PolicyDetailActivity.open(mContext, dataBean.getId());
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
        // For example, a response whose "records" holds two items leaves exactly those two rows
        // after the list is cleared.
        String records = GsonUtils.getString(GsonUtils.getJSONObject(result.resultAll), "records");
        List<PolicyRelationBean> dataBeans = GsonUtils.getList(records, PolicyRelationBean.class);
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
}
