/*
 * Hosts the app's main tabbed screen: a ViewPager of home, borrow, discover and mine fragments,
 * driven by a bottom bar of four BottomNavigationView tabs. init asks the server whether the
 * borrow tab is open and fills the shared page list fms with four or three fragments, so every
 * later mapping between a pager index and a tab depends on fms.size(). Tab clicks only move the
 * pager, and the pager's selection callback then sets the checked tab and the status bar color.
 * While the activity is started, a location listener stores the located city and region on App and
 * posts a location_success event. The back key needs two presses within two seconds to leave.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseActivity;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.Client;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.client.ClientListener;
import com.zn.pigeon.data.ui.LocationService;
import com.zn.pigeon.data.ui.adapter.ViewPagerAdapter;
import com.zn.pigeon.data.ui.fragment.BorrowFragment;
import com.zn.pigeon.data.ui.fragment.DiscoverFragment;
import com.zn.pigeon.data.ui.fragment.IndexFragment;
import com.zn.pigeon.data.ui.fragment.MineFragment;
import com.zn.pigeon.data.ui.view.BottomNavigationView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.L;
import com.zn.pigeon.data.util.PermissionUtils;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements DiscoverFragment.IBackInterface, BorrowFragment.IBackInterface {
    /**
     * 私有变量
     */
    ViewPagerAdapter adapter;
    /**
     * Fragment instances created in init; the discover and borrow references can be replaced
     * through setSelectedFragment and setBorrowFragment, and these are the references
     * onBackPressed consults.
     */
    private DiscoverFragment fragmentDiscover;
    private BorrowFragment fragmentBorrow;
    private IndexFragment fragmentIndex;
    private MineFragment fragmentmine;
    /**
     * Bind
     */
    @BindView(R.id.id_view_pager)
    ViewPager mPager;
    @BindView(R.id.id_index_bottom_index)
    BottomNavigationView mBottomIndex;
    @BindView(R.id.id_index_bottom_borrow)
    BottomNavigationView mBottomBorrow;
    @BindView(R.id.id_index_bottom_discover)
    BottomNavigationView mBottomDiscover;
    @BindView(R.id.id_index_bottom_mine)
    BottomNavigationView mBottomMine;
    /**
     * 变量
     */
    List<Fragment> fms = new ArrayList<>();
    /**
     * Time in ms of the last back press that showed the exit toast; starting at 0 means the first
     * press always shows it, because the current time minus 0 exceeds 2000.
     */
    private long clickTime = 0;
    /**
     * Starting page index from the "currPosition" intent extra, default 0. It indexes fms, so in
     * the three-page layout 1 means discover and 2 means mine, while 3 matches no case there and
     * leaves every tab unchecked.
     */
    private int currPosition = 0;
    /**
     * Obtained from App only after location permission is granted in onStart, so it stays null
     * until then; onStop checks for that.
     */
    private LocationService locationService;
    /**
     * Starts this screen with no extras, so it opens on page 0.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        currPosition = getIntent().getIntExtra("currPosition", 0);
        fragmentIndex = IndexFragment.getInstance("1");
        fragmentBorrow = BorrowFragment.getInstance("2");
        fragmentDiscover = DiscoverFragment.getInstance("3");
        fragmentmine = MineFragment.getInstance("4");
        // The adapter is attached while fms is still empty; pages appear only once the server
        // callback below fills fms and calls notifyDataSetChanged.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fms);
        mPager.setAdapter(adapter);
        // The borrow tab starts hidden and becomes visible only when the server reply asks for the
        // four-page layout.
        mBottomBorrow.setVisibility(View.GONE);
        Client.sendHttp(ClientBeanUtils.isOpenBottom(), new ClientListener() {
            @Override
            public void onSuccess(String json) {
                // The reply's "data" field decides the layout: "0" gives four pages with borrow at
                // index 1, while any other value, like onFailure, gives three pages without
                // borrow.
                String open = GsonUtils.getString(GsonUtils.getJSONObject(json), "data");
                if ("0".equals(open)) {
                    mBottomBorrow.setVisibility(View.VISIBLE);
                    fms.clear();
                    fms.add(fragmentIndex);
                    fms.add(fragmentBorrow);
                    fms.add(fragmentDiscover);
                    fms.add(fragmentmine);
                    // Only this branch tells the mine fragment about the borrow layout, through
                    // setMinePay(true).
                    fragmentmine.setMinePay(true);
                    adapter.notifyDataSetChanged();
                    // A limit one less than the page count (3 here, 2 in the three-page layout)
                    // keeps every other page alive, so no fragment is destroyed while swiping.
                    mPager.setOffscreenPageLimit(3);
                    mPager.setCurrentItem(currPosition);
                    // All tabs are unchecked first so only the one matching currPosition ends up
                    // checked; this switch mirrors onPageSelected for four pages, e.g.
                    // currPosition 2 checks discover.
                    cleanBottomState();
                    switch (currPosition) {
                        case 0:
                            setStatusBarBgColor(mContext, R.color.colorPrimary);
                            mBottomIndex.setCheck(true);
                            break;
                        case 1:
                            setStatusBarBgColor(mContext, R.color.white);
                            mBottomBorrow.setCheck(true);
                            break;
                        case 2:
                            setStatusBarBgColor(mContext, R.color.white);
                            mBottomDiscover.setCheck(true);
                            break;
                        case 3:
                            setStatusBarBgColor(mContext, R.color.white);
                            mBottomMine.setCheck(true);
                            break;
                        default:
                            break;
                    }
                } else {
                    mBottomBorrow.setVisibility(View.GONE);
                    fms.clear();
                    fms.add(fragmentIndex);
                    fms.add(fragmentDiscover);
                    fms.add(fragmentmine);
                    adapter.notifyDataSetChanged();
                    mPager.setOffscreenPageLimit(2);
                    mPager.setCurrentItem(currPosition);
                    cleanBottomState();
                    switch (currPosition) {
                        case 0:
                            setStatusBarBgColor(mContext, R.color.colorPrimary);
                            mBottomIndex.setCheck(true);
                            break;
                        case 1:
                            setStatusBarBgColor(mContext, R.color.white);
                            mBottomDiscover.setCheck(true);
                            break;
                        case 2:
                            setStatusBarBgColor(mContext, R.color.white);
                            mBottomMine.setCheck(true);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String json) {
                // A failed request falls back to the same three-page layout as a reply other than
                // "0".
                mBottomBorrow.setVisibility(View.GONE);
                fms.clear();
                fms.add(fragmentIndex);
                fms.add(fragmentDiscover);
                fms.add(fragmentmine);
                adapter.notifyDataSetChanged();
                mPager.setOffscreenPageLimit(2);
                mPager.setCurrentItem(currPosition);
                cleanBottomState();
                switch (currPosition) {
                    case 0:
                        setStatusBarBgColor(mContext, R.color.colorPrimary);
                        mBottomIndex.setCheck(true);
                        break;
                    case 1:
                        setStatusBarBgColor(mContext, R.color.white);
                        mBottomDiscover.setCheck(true);
                        break;
                    case 2:
                        setStatusBarBgColor(mContext, R.color.white);
                        mBottomMine.setCheck(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initEvent() {
        // Keeps the bottom bar and status bar color in step with the pager, whether the page
        // changed by a swipe or by a tab click calling setCurrentItem.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                cleanBottomState();
                switch (position) {
                    case 0:
                        setStatusBarBgColor(mContext, R.color.colorPrimary);
                        mBottomIndex.setCheck(true);
                        break;
                    case 1:
                        // fms.size() > 3 identifies the four-page layout; e.g. position 1 is
                        // borrow with four pages but discover with three, and position 2 is
                        // discover or mine respectively.
                        if (fms.size() > 3) {
                            setStatusBarBgColor(mContext, R.color.white);
                            mBottomBorrow.setCheck(true);
                        } else {
                            setStatusBarBgColor(mContext, R.color.white);
                            mBottomDiscover.setCheck(true);
                        }
                        break;
                    case 2:
                        if (fms.size() > 3) {
                            setStatusBarBgColor(mContext, R.color.white);
                            mBottomDiscover.setCheck(true);
                        } else {
                            setStatusBarBgColor(mContext, R.color.white);
                            mBottomMine.setCheck(true);
                        }
                        break;
                    // Index 3 exists only in the four-page layout, where it is mine.
                    case 3:
                        setStatusBarBgColor(mContext, R.color.white);
                        mBottomMine.setCheck(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 底部导航点击
     */
    @OnClick({R.id.id_index_bottom_index, R.id.id_index_bottom_borrow, R.id.id_index_bottom_discover, R.id.id_index_bottom_mine})
    public void onViewClicked(View view) {
        // Maps a tab to its pager index for the current layout; only the page changes here, and
        // the tab check follows from onPageSelected. Borrow always maps to 1 because its view is
        // visible only in the four-page layout.
        switch (view.getId()) {
            case R.id.id_index_bottom_index:
                mPager.setCurrentItem(0);
                break;
            case R.id.id_index_bottom_borrow:
                mPager.setCurrentItem(1);
                break;
            case R.id.id_index_bottom_discover:
                // E.g. discover goes to page 2 with four pages and page 1 with three; mine
                // likewise goes to 3 or 2.
                if (fms.size() > 3) {
                    mPager.setCurrentItem(2);
                } else {
                    mPager.setCurrentItem(1);
                }
                break;
            case R.id.id_index_bottom_mine:
                if (fms.size() > 3) {
                    mPager.setCurrentItem(3);
                } else {
                    mPager.setCurrentItem(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 底部导航清空状态
     */
    public void cleanBottomState() {
        // Clears all four tabs, the hidden borrow tab included, before a caller checks one.
        mBottomIndex.setCheck(false);
        mBottomBorrow.setCheck(false);
        mBottomDiscover.setCheck(false);
        mBottomMine.setCheck(false);
    }


    /**
     * Receives location results only between onStart, where it is registered after permission is
     * granted, and onStop, where it is unregistered.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and server-error results are skipped, so neither the App city fields
            // nor the event are touched for them.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                //城市定位
                App.getInstance().setLocationCity(location.getCity());
                boolean isSelect = App.getInstance().getSelectCity();
                if (!isSelect) {//未选地址则默认定位地址
                    App.getInstance().setCity(location.getCity());
                }
                //区域定位
                Client.sendHttp(ClientBeanUtils.selectAreaCodeByBaiduCode(location.getCityCode()), new ClientListener() {
                    @Override
                    public void onSuccess(String json) {
                        String data = GsonUtils.getString(GsonUtils.getJSONObject(json), "data");
                        //赋值区域定位
                        App.getInstance().setLocationRegion(data);
                        if (!isSelect) {
                            App.getInstance().setRegion(data);
                        }
                    }

                    @Override
                    public void onFailure(String json) {

                    }
                });

                //发送消息
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("location_success");
                EventBus.getDefault().post(carrier);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String connectWifiList, int error) {
            super.onConnectHotSpotMessage(connectWifiList, error);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            // Only the failure diagnostics, types 3 to 9 under their matching locType, show a
            // toast; the network-location hints for types 1 and 2 are only appended to the text
            // buffer.
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == BDLocation.TypeNetWorkLocation) {
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeOffLineLocationFail) {
                if (diagnosticType == 3) {
                    T.showToast("定位失败，请您检查您的网络状态");
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 4) {
                    T.showToast("定位失败，无法获取任何有效定位依据");
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 5) {
                    T.showToast("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                } else if (diagnosticType == 6) {
                    T.showToast("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 7) {
                    T.showToast("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 9) {
                    T.showToast("定位失败，无法获取任何有效定位依据");
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    T.showToast("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through MainActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        // 停止定位服务
        if (locationService != null) {
            // Unregistering and stopping here pairs with the registration made in onStart, so each
            // start registers mListener again after the previous stop removed it.
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Permission is requested on every start; if it is denied the service is not started and
        // locationService keeps whatever value it already had.
        PermissionUtils.addLocationPermission(MainActivity.this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                // -----------location config ------------
                locationService = ((App) getApplication()).locationService;
                //获取locationservice实例
                locationService.registerListener(mListener);
                //注册监听
                locationService.start();
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.e("mainActivity=" + 1);
    }

    @Override
    public void setSelectedFragment(DiscoverFragment selectedFragment) {
        // Makes the discover fragment reported through IBackInterface the one onBackPressed asks
        // first.
        fragmentDiscover = selectedFragment;
    }


    /**
     * The discover fragment, then the borrow fragment, gets the first chance if it is added and
     * its onBackPressed returns true; only when neither consumes the press does the two-press rule
     * apply. Example: a press at 10000 ms shows the toast and sets clickTime to 10000; a press at
     * 11500 ms gives a difference of 1500, not over 2000, so super.onBackPressed runs; a press at
     * 12500 ms instead would show the toast again.
     */
    @Override
    public void onBackPressed() {
        // 先执行fragment里面的点击事件
        if (fragmentDiscover != null && fragmentDiscover.isAdded() && fragmentDiscover.onBackPressed()) {

        } else if (fragmentBorrow != null && fragmentBorrow.isAdded() && fragmentBorrow.onBackPressed()) {

        } else {
            // 如果fragment没有拦截添加，则执行按两次退出
            if (System.currentTimeMillis() - clickTime > 2000) {
                T.showToast("再按一次返回键退出" + getString(R.string.app_name));
                clickTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed through onBackPressed, so key events also go
        // through the fragment checks and the two-press rule.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //BorrowFragment接口方法
    @Override
    public void setBorrowFragment(BorrowFragment selectedFragment) {
        // Makes the borrow fragment reported through IBackInterface the one onBackPressed asks
        // second.
        fragmentBorrow = selectedFragment;
    }
}
