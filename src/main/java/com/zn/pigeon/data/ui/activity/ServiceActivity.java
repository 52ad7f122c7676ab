/*
 * Shows two service tabs, ServiceFragment and FinancingServiceFragment, in a ViewPager with a
 * MagicIndicatorView tab strip. The title bar sets its own text and shows a right button that
 * opens HistoryActivity. The activity sends no requests and its success handler does nothing. On
 * back, it first closes the soft keyboard for any of the first tab's three edit fields that the
 * keyboard is serving, and then finishes.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.ui.adapter.ViewPagerAdapter;
import com.zn.pigeon.data.ui.fragment.FinancingServiceFragment;
import com.zn.pigeon.data.ui.fragment.ServiceFragment;
import com.zn.pigeon.data.ui.view.MagicIndicatorView;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

public class ServiceActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_title_default_right_txt)
    TextView rightTxt;
    @BindView(R.id.magic_view)
    MagicIndicatorView magicView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<String> listTitle;
    private List<Fragment> listFm;
    /**
     * Kept as a field so the back handler can reach this fragment's edit fields.
     */
    ServiceFragment fragment;

    public static void open(Context context) {
        Intent intent = new Intent(context, ServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("定制服务");
        rightTxt.setVisibility(View.VISIBLE);
        listTitle = new ArrayList<>();
        listTitle.add("专业服务");
        listTitle.add("融资服务");
        listFm = new ArrayList<>();
        fragment = ServiceFragment.getInstance("0");
        listFm.add(fragment);
        listFm.add(FinancingServiceFragment.getInstance("1"));
        magicView.setColorId(R.color.color_text_magic, R.color.colorPrimary);
        magicView.setTextBold(false);
        // Tab titles and fragments are matched by position: index 0 is professional service and
        // index 1 is financing.
        magicView.setData(viewPager, listTitle);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so both fragments stay in memory and keep their typed
        // text while the user switches tabs.
        viewPager.setOffscreenPageLimit(listFm.size());
    }

    @Override
    public void initEvent() {
    }

    @OnClick({R.id.id_title_default_back_img, R.id.id_title_default_right_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Each field is checked separately with isActive, and the keyboard is hidden only
                // for a field it is actually serving, before the activity closes.
                if (imm.isActive(fragment.titleEdt)){
                    hideInput(this, fragment.titleEdt);
                }
                if (imm.isActive(fragment.describeEdt)){
                    hideInput(this, fragment.describeEdt);
                }
                if (imm.isActive(fragment.keywordEdt)){
                    hideInput(this, fragment.keywordEdt);
                }
                finish();
                break;
            case R.id.id_title_default_right_txt:
                // The right button in the title bar opens the history screen.
                HistoryActivity.open(mContext);
                break;
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_process_order;
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {

    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the error text from the result as a toast.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void hideInput(Context context, View view) {
        // Hides the keyboard using the window token of the given view.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
