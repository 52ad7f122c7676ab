/*
 * Builds the home screen: a ViewPager of policy pages under a tab indicator, a city label, and
 * buttons for columns, city choice and search. init sets up two fixed tabs, recommended
 * (PolicyFragment) and subscribed (SubscribeFragment). getData requests the user's special columns
 * with request code 1. showSuccess rebuilds both lists with those two tabs first and one
 * PolicyFragment per returned column, then refreshes the indicator and adapter. The fragment is
 * subscribed to EventBus from init until onDestroy: location_success updates the city label unless
 * the user picked a city, and finish_policy refetches the columns.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.LabelBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.activity.CityActivity;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.activity.MyPolicyActivity;
import com.zn.pigeon.data.ui.activity.SearchActivity;
import com.zn.pigeon.data.ui.adapter.ViewPagerAdapter;
import com.zn.pigeon.data.ui.view.MagicIndicatorView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    private String argument;

    /**
     * Stores s in the Bundle under key "s"; setArguments then caches it in argument.
     */
    public static IndexFragment getInstance(String s) {
        Bundle args = new Bundle();
        args.putString("s", s);
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        // args must be non-null, since getString is called on it directly.
        super.setArguments(args);
        argument = args.getString("s");
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @BindView(R.id.view_pager_index)
    ViewPager viewPager;
    @BindView(R.id.magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.index_city_txt)
    TextView cityTxt;

    /**
     * Parallel lists: listTitle[i] labels the page listFm[i]. showSuccess changes them in place
     * and then notifies the indicator and adapter rather than handing them new lists.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> listFm = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected void getData() {
        // Request code 1 tags this call; showSuccess ignores replies carrying any other code.
        mPresent.fectch(1, ClientBeanUtils.getSpecialColumnByUserId());
    }

    @Override
    protected void init() {
        // EventBus refuses to register the same subscriber twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clearing first leaves exactly the two fixed tabs, even if init runs again on this
        // instance.
        listTitle.clear();
        listFm.clear();
        listTitle.add("推荐");
        listTitle.add("订阅");
        listFm.add(PolicyFragment.getInstance("推荐"));
        listFm.add(SubscribeFragment.getInstance("订阅"));
        magicView.setColorId(R.color.color_text_magic, R.color.color_patry_theme);
        magicView.setTextBold(false);
        magicView.setData(viewPager, listTitle);
        adapter = new ViewPagerAdapter(getChildFragmentManager(), listFm);
        viewPager.setAdapter(adapter);
        // size - 1 keeps every page built here alive off screen: with the two fixed tabs the limit
        // is 1.
        viewPager.setOffscreenPageLimit(listFm.size() - 1);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void showSuccess(ClientSuccessResult success) throws Exception {
        if (success.requestCode == 1) {
            // For example, a reply listing columns A and B gives the titles 推荐, 订阅, A, B, with the
            // last two pages being PolicyFragments whose argument is that column's id as a string.
            listFm.clear();
            listTitle.clear();
            listTitle.add("推荐");
            listTitle.add("订阅");
            listFm.add(PolicyFragment.getInstance("推荐"));
            listFm.add(SubscribeFragment.getInstance("订阅"));
            // result is parsed as a JSON list of LabelBean, and each entry adds one title and one
            // page in the same order.
            List<LabelBean> list = GsonUtils.getList(success.result, LabelBean.class);
            for (LabelBean bean : list) {
                listTitle.add(bean.getColumnValue());
                listFm.add(PolicyFragment.getInstance(bean.getColumnId() + ""));
            }
            magicView.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErr(ClientErrorResult err) throws Exception {
        T.showToast(err.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a city stored in App while this fragment was hidden shows
        // once it returns.
        cityTxt.setText(App.getInstance().getCity());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // A located city replaces the label only while getSelectCity is false, so a city the user
        // picked is not overwritten. The two checks are independent ifs.
        if (carrier.getEventType().equals("location_success")) {
            if (!App.getInstance().getSelectCity()) {
                cityTxt.setText(App.getInstance().getCity());
            }
        }
        if (carrier.getEventType().equals("finish_policy")) {
            // Refetching rebuilds every tab from the server's current column list.
            getData();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init, so EventBus drops its reference to the fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.id_index_column_img, R.id.index_city_layout, R.id.index_search_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_index_column_img:
                // A login id above 0 counts as signed in and opens MyPolicyActivity; 0 or less
                // opens the login screen instead.
                if (App.getInstance().getLoginId() > 0) {
                    MyPolicyActivity.open(mContext);
                } else {
                    LoginActivity.open(mContext);
                }
                break;
            case R.id.index_city_layout:
                CityActivity.open(mContext, "0");
                break;
            case R.id.index_search_txt:
                SearchActivity.open(mContext);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
