/*
 * Shows two non-scrolling lists of policy items that are fetched together, each with its own image
 * that appears only when its list has entries. onResume and a pull-down refresh both call
 * postData, which sends two requests through the presenter tagged with request codes 1 and 2.
 * showSuccess routes each reply by that code into list or listTwo and notifies the matching
 * adapter. Tapping an item in either list opens TopDetailActivity with that item's id, and
 * showLoadDismiss ends both the loading dialog and the refresh animation.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.zn.pigeon.data.bean.PolicyBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.HighAdapter;
import com.zn.pigeon.data.ui.view.PullRefreshView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own view: the presenter built in createPresent reports back through the
 * IBaseView methods below.
 */
public class HighTrendsActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_recy_one)
    RecyclerView recyViewOne;
    @BindView(R.id.id_recy_two)
    RecyclerView recyViewTwo;
    @BindView(R.id.im_recy_one)
    ImageView oneImg;
    @BindView(R.id.im_recy_two)
    ImageView twoImg;

    /**
     * The adapters hold these lists by reference, so they are cleared and refilled in place rather
     * than replaced. Assigning new lists here would leave the adapters showing the old ones.
     */
    private List<PolicyBean> list = new ArrayList<>();
    private List<PolicyBean> listTwo = new ArrayList<>();
    private HighAdapter adapter, adapterTwo;

    /**
     * Starts this screen from any Context and passes no extras.
     */
    public static void open(Context context) {
        Intent it = new Intent(context, HighTrendsActivity.class);
        context.startActivity(it);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_high_trends;
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("高层动态");
        // Both images start hidden and stay hidden until a reply fills their list.
        oneImg.setVisibility(View.GONE);
        twoImg.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        adapter = new HighAdapter(list);
        // Turning off vertical scrolling in the layout manager keeps this list from scrolling on
        // its own.
        recyViewOne.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyViewOne.setAdapter(adapter);
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // A pull-down refetches both lists.
                postData();
            }
        });
        // Only the pull-down refresh is used here, and postData sends no page number.
        mRefresh.setPullLoadNone();
        adapter.setListener(new HighAdapter.OnClickListener() {
            @Override
            public void detail(PolicyBean bean) {
                TopDetailActivity.open(mContext, bean.get_id());
            }
        });

        // The second list is set up the same way as the first, with the same detail action.
        adapterTwo = new HighAdapter(listTwo);
        recyViewTwo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyViewTwo.setAdapter(adapterTwo);
        adapterTwo.setListener(new HighAdapter.OnClickListener() {
            @Override
            public void detail(PolicyBean bean) {
                TopDetailActivity.open(mContext, bean.get_id());
            }
        });
    }

    /**
     * Left empty because loading happens in onResume, so both lists are fetched again each time
     * the screen comes back to the front.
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
        postData();
    }

    private void postData() {
        // Both requests go out back to back, and each reply is matched by its request code, so the
        // order in which they return does not matter.
        mPresent.fectch(1, ClientBeanUtils.policyHigh("14"));
        mPresent.fectch(2, ClientBeanUtils.policyHigh("15"));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1) {
            // Clearing before adding makes a refresh replace the list rather than append to it. An
            // empty reply leaves the list empty and hides oneImg.
            list.clear();
            List<PolicyBean> lists = GsonUtils.getList(result.result, PolicyBean.class);
            list.addAll(lists);
            adapter.notifyDataSetChanged();
            if (list.isEmpty()) {
                oneImg.setVisibility(View.GONE);
            } else {
                oneImg.setVisibility(View.VISIBLE);
            }
        }
        if (result.requestCode == 2) {
            listTwo.clear();
            List<PolicyBean> lists = GsonUtils.getList(result.result, PolicyBean.class);
            listTwo.addAll(lists);
            adapterTwo.notifyDataSetChanged();
            if (listTwo.isEmpty()) {
                twoImg.setVisibility(View.GONE);
            } else {
                twoImg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // The error text is shown as a toast, and both lists keep what they held after the last
        // success.
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Stopping the refresh view here ends the pull-down animation once loading is over.
        mRefresh.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
