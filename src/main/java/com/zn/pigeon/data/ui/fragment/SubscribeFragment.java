/*
 * Shows the logged-in user's subscribed policies as a paged list with pull-to-refresh and
 * load-more, and swaps to an empty panel when the user is logged out or nothing comes back. Each
 * visit (onResume), refresh and load-more sets pageIndex and then calls postData, which asks the
 * presenter for that page. The IBaseView callbacks then merge the returned items, toggle the empty
 * panel and stop the refresh view. The list object is handed to the adapter once in init and is
 * only changed in place after that. Tapping an item opens the share dialog or the policy detail
 * screen.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.lzy.okgo.OkGo;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.SubscribeBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.dialog.ShareDialog;
import com.zn.pigeon.data.ui.activity.ColumnActivity;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.activity.PolicyDetailActivity;
import com.zn.pigeon.data.ui.adapter.SubscribeAdapter;
import com.zn.pigeon.data.ui.view.PullRefreshView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.L;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.empty_add_txt)
    TextView emptyAddTxt;
    @BindView(R.id.empty_view)
    LinearLayout emptyLayout;
    @BindView(R.id.id_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_recy)
    RecyclerView recyclerView;

    /**
     * Same instance the adapter holds, so it is cleared and appended in place and never
     * reassigned; reassigning it would leave the adapter showing a stale list.
     */
    private List<SubscribeBean> list = new ArrayList<>();
    private SubscribeAdapter adapter;

    /**
     * Page to request next: reset to MyConfig.START_SIZE for a fresh load and raised by one per
     * load-more. showSuccess treats a value equal to START_SIZE as replacing the whole list.
     */
    private int pageIndex = MyConfig.START_SIZE;
    private String argument;

    /**
     * Puts the title under key "s"; setArguments reads it back into argument.
     */
    public static SubscribeFragment getInstance(String title) {
        Bundle args = new Bundle();
        args.putString("s", title);
        SubscribeFragment fragment = new SubscribeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        this.argument = bundle.getString("s");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    protected void init() {
        // EventBus throws when the same subscriber registers twice, so the check lets init run
        // again safely; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new SubscribeAdapter(list);
        // Vertical scrolling is turned off on the list itself, so it does not consume vertical
        // drags.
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
                // Pull gestures fetch only for a logged-in user (login id above zero), and a
                // refresh restarts from the first page.
                if (App.getInstance().getLoginId() > 0) {
                    pageIndex = MyConfig.START_SIZE;
                    postData();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                if (App.getInstance().getLoginId() > 0) {
                    // Load-more requests the following page; showErr steps this back if the
                    // request fails.
                    pageIndex++;
                    postData();
                }
            }

        });
        adapter.setListener(new SubscribeAdapter.OnClickListener() {
            @Override
            public void collect(SubscribeBean bean) {

            }

            @Override
            public void share(SubscribeBean bean) {
                // The share link is built from the policy id, with the policy title passed as the
                // share title.
                ShareDialog dialog=new ShareDialog(getActivity());
                dialog.setUrl(MyConfig.getShareDetailUrl(bean.getPolicyId()),bean.getTitle(),"");
                dialog.show();
            }

            @Override
            public void detail(SubscribeBean bean) {
                PolicyDetailActivity.open(mContext, bean.getPolicyId());
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads from the first page when logged in. Otherwise it
        // shows the login prompt, whose button onViewClicked sends to LoginActivity.
        if (App.getInstance().getLoginId() > 0) {
            emptyLayout.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
            pageIndex = MyConfig.START_SIZE;
            postData();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            emptyImg.setImageResource(R.drawable.default_empty);
            emptyTxt.setText("您未登录，\n 无法使用相关功能");
            emptyAddTxt.setText("立即登录");
            emptyAddTxt.setVisibility(View.VISIBLE);
        }
    }

    private void postData() {
        L.i("default==pigeon==" + OkGo.getInstance().getCommonHeaders());
        // Results come back through this fragment's IBaseView methods, because createPresent
        // builds the presenter with this fragment as its view.
        mPresent.fectch(ClientBeanUtils.getSubscribPolicyPage(pageIndex));
    }


    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Only a first-page response replaces the list; later pages append. For example, after
        // onResume pageIndex equals START_SIZE, so old rows are cleared; one load-more makes it
        // START_SIZE + 1 and the new items go on the end.
        if (pageIndex == MyConfig.START_SIZE) {
            list.clear();
        }
        // The result is read as a JSON object whose "list" field holds the items.
        String listJson = GsonUtils.getString(GsonUtils.getJSONObject(result.result), "list");
        List<SubscribeBean> items = GsonUtils.getList(listJson, SubscribeBean.class);

        this.list.addAll(items);
        adapter.notifyDataSetChanged();

        // Emptiness is judged on the whole accumulated list, so an empty later page keeps the rows
        // already shown.
        if (this.list.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            mRefresh.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            mRefresh.setVisibility(View.GONE);
            emptyImg.setImageResource(R.mipmap.ic_launcher);
            emptyTxt.setText("暂无数据");
            emptyAddTxt.setText("立即添加");
            // With no items the add button is hidden; the logged-out state shows it again as the
            // login link.
            emptyAddTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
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
        // Also ends the pull-to-refresh or load-more animation once the request is over.
        mRefresh.stop();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in init so the destroyed fragment no longer receives events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.empty_add_txt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_add_txt:
                // The one button means "add a column" when logged in and "log in" otherwise.
                if (App.getInstance().getLoginId() > 0) {//用户已登录
                    ColumnActivity.open(mContext);
                } else {
                    LoginActivity.open(mContext);
                }
                break;
        }
    }
}
