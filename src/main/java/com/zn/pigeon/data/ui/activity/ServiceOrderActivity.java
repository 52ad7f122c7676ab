/*
 * Hosts the order list screen as four swipeable tabs. init() builds a title list and a fragment
 * list of equal length and hands the titles and the ViewPager to the MagicIndicatorView. It then
 * gives the fragments to a ViewPagerAdapter set on the pager. The activity requests no data
 * itself: getData() and showSuccess() are empty, and only the error toast and loading callbacks do
 * work. The back button closes the screen.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.zn.pigeon.data.ui.fragment.ServiceOrderFragment;
import com.zn.pigeon.data.ui.view.MagicIndicatorView;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>>
    implements IBaseView {

  public static void open(Context context) {
    context.startActivity(new Intent(context, ServiceOrderActivity.class));
  }

  @BindView(R.id.id_title_default_title_txt)
  TextView titleTxt;
  @BindView(R.id.magic_view)
  MagicIndicatorView magicView;
  @BindView(R.id.view_pager)
  ViewPager viewPager;

  private List<String> listTitle;
  private List<Fragment> listFm;

  @Override
  public void init() {
    setStatusBarBgColor(this, R.color.white);

    titleTxt.setText("我的订单");

    // Titles are matched to fragments by index, so both lists must keep the same order and length.
    // For example, tab 0 "全部" (all) shows the fragment built with "", and tab 3 "已完结" (finished)
    // shows the one built with "3".
    listTitle = new ArrayList<>();
    listTitle.add("全部");
    listTitle.add("待受理");
    listTitle.add("受理中");
    listTitle.add("已完结");

    listFm = new ArrayList<>();
    listFm.add(ServiceOrderFragment.getInstance(""));
    listFm.add(ServiceOrderFragment.getInstance("1"));
    listFm.add(ServiceOrderFragment.getInstance("2"));
    listFm.add(ServiceOrderFragment.getInstance("3"));

    magicView.setColorId(R.color.color_text_magic, R.color.colorPrimary);
    magicView.setTextBold(false);
    magicView.setData(viewPager, listTitle);

    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), listFm);

    viewPager.setAdapter(adapter);
    // The limit is the page count, 4. From any page at most 3 others exist, so every fragment
    // stays created while swiping instead of being torn down and rebuilt.
    viewPager.setOffscreenPageLimit(listFm.size());
  }

  @Override
  public void initEvent() {
  }

  @OnClick({R.id.id_title_default_back_img})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.id_title_default_back_img:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_process_order;
  }

  @Override
  protected BasePersenter2<IBaseView> createPresent() {
    return new BasePersenter2<>(this);
  }

  /**
   * Nothing is fetched at this level; the activity only arranges the tabs.
   */
  @Override
  protected void getData() {
  }

  @Override
  public void showSuccess(ClientSuccessResult result) throws Exception {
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

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
