/*
 * Runs the user's profile screen: login state, organization name, counts of collected and read
 * policies, an authentication badge, and shortcut grids that differ between company and
 * service-provider mode. init builds the shortcut grids and the recommendation list once views are
 * bound. onResume reloads the provider flag from App and calls reFreshView, which starts request 1
 * when the user is logged in. showSuccess chains the replies: request 1 fills the header, fetches
 * recommendations (request 2) in company mode, and then fetches login info (request 3), which sets
 * the provider flag and the authentication state. Most clicks need a positive login id and send
 * logged-out users to LoginActivity.
 */
package com.zn.pigeon.data.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zn.pigeon.data.bean.RecommendBean;
import com.zn.pigeon.data.bean.UsualBean;
import com.zn.pigeon.data.bean.WebExtraBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.dialog.ShareDialog;
import com.zn.pigeon.data.ui.activity.AboutActivity;
import com.zn.pigeon.data.ui.activity.CollectActivity;
import com.zn.pigeon.data.ui.activity.ColumnActivity;
import com.zn.pigeon.data.ui.activity.EnterpriseCertificationActivity;
import com.zn.pigeon.data.ui.activity.FeedBackActivity;
import com.zn.pigeon.data.ui.activity.FinancingOrderActivity;
import com.zn.pigeon.data.ui.activity.FootprintActivity;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.activity.PersonActivity;
import com.zn.pigeon.data.ui.activity.ProcessOrderActivity;
import com.zn.pigeon.data.ui.activity.ServiceActivity;
import com.zn.pigeon.data.ui.activity.ServiceOrderActivity;
import com.zn.pigeon.data.ui.activity.ServiceShopActivity;
import com.zn.pigeon.data.ui.activity.WebActivity;
import com.zn.pigeon.data.ui.adapter.RecommendAdapter;
import com.zn.pigeon.data.ui.adapter.UsualAdapter;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MineFragment#getInstance} factory method to
 * create an instance of this fragment.
 */
public class MineFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>>
    implements IBaseView {
    /**
     * Badge image whose drawable tracks the authentication state decided in showSuccess.
     */
    @BindView(R.id.id_fragment_mine_vip_img)
    ImageView vipImg;
    @BindView(R.id.id_fragment_mine_collect_txt)
    TextView collectTxt;
    @BindView(R.id.id_fragment_mine_footprint_txt)
    TextView footprintTxt;
    @BindView(R.id.id_fragment_mine_flag_img)
    ImageView flagImg;
    @BindView(R.id.id_fragment_mine_bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Profile header, visible only while logged in; the login prompt below takes its place when
     * logged out.
     */
    @BindView(R.id.id_fragment_mine_login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.id_fragment_mine_login_txt)
    TextView loginTxt;
    @BindView(R.id.id_fragment_mine_company_name_txt)
    TextView nameTxt;
    @BindView(R.id.id_fragment_mine_role_txt)
    TextView roleTxt;
    @BindView(R.id.id_fragment_mine_change_company_txt)
    TextView changeCompanyTxt;
    @BindView(R.id.id_fragment_mine_recommend_layout)
    LinearLayout recommendLayout;
    @BindView(R.id.id_fragment_mine_photo_img)
    ImageView photoImg;
    @BindView(R.id.id_recy_company)
    RecyclerView companyRecyclerView;
    @BindView(R.id.id_fragment_mine_company_usual_layout)
    LinearLayout companyUsualLayout;
    @BindView(R.id.id_recy_server)
    RecyclerView serverRecyclerView;
    @BindView(R.id.id_fragment_mine_server_usual_layout)
    LinearLayout serverUsualLayout;
    @BindView(R.id.id_recy)
    RecyclerView recyclerView;
    /**
     * Copy of the "s" string from the arguments bundle, set in setArguments.
     */
    private String argumentValue;

    /**
     * Adapter and list for the company shortcut grid. The list is rebuilt in init, and item clicks
     * dispatch on each entry's display name, so every name must match its case label exactly.
     */
    private UsualAdapter companyAdapter;
    //公司
    private List<UsualBean> companyList = new ArrayList<>();
    /**
     * Adapter and list for the service-provider shortcut grid, which has a single order-management
     * entry.
     */
    private UsualAdapter serverAdapter;
    //服务商
    private List<UsualBean> serverList = new ArrayList<>();

    /**
     * Recommendation rows from request 2. The adapter holds this same list object, so showSuccess
     * refills it in place and then notifies the adapter.
     */
    private RecommendAdapter adapter;
    private List<RecommendBean> list = new ArrayList<>();
    /**
     * When true, init adds the loan entry to the company grid; it must be set through setMinePay
     * before init runs to have any effect.
     */
    private boolean isMinePay = false;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment getInstance(String s) {
        // Wraps s in a bundle under the key "s"; the overridden setArguments below copies it into
        // argumentValue straight away.
        MineFragment fragment = new MineFragment();
        Bundle b = new Bundle();
        b.putString("s", s);
        fragment.setArguments(b);
        return fragment;
    }

    public void setMinePay(boolean minePay) {
        isMinePay = minePay;
    }

    @Override
    public void setArguments(Bundle b) {
        super.setArguments(b);
        // b must not be null, because getString is called on it directly.
        argumentValue = b.getString("s");
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        // The presenter receives this fragment as its view, so replies come back through
        // showSuccess, showErr and the loading callbacks below.
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // Clearing first keeps a repeated init from duplicating entries. With isMinePay false the
        // grid has seven entries; with it true the loan entry sits second, giving eight, which
        // fills two rows of the four-column grid.
        companyList.clear();
        companyList.add(new UsualBean(R.drawable.icon_mine_order, "我的订单"));
        if (isMinePay) {
            companyList.add(new UsualBean(R.drawable.icon_mine_pay,"我的贷款"));
        }
        companyList.add(new UsualBean(R.drawable.icon_mine_service,"定制服务"));
        companyList.add(new UsualBean(R.drawable.icon_mine_column,"我的订阅"));
        companyList.add(new UsualBean(R.drawable.icon_mine_idea,"意见反馈"));
        companyList.add(new UsualBean(R.drawable.icon_mine_share,"分享APP"));
        companyList.add(new UsualBean(R.drawable.icon_mine_about,"关于我们"));
        companyList.add(new UsualBean(R.drawable.icon_mine_help,"帮助中心"));
        companyAdapter = new UsualAdapter(companyList);
        companyRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        companyRecyclerView.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Matching on the name keeps each case correct whether or not the loan entry has
                // shifted the positions after it.
                switch (companyList.get(position).getName()) {
                    case "我的订单":
                        // A login id above zero means logged in; zero, which logout sets, or any
                        // negative value opens LoginActivity instead.
                        if (App.getInstance().getLoginId() > 0){
                            ServiceOrderActivity.open(mContext);
                        }else {
                            LoginActivity.open(mContext);
                        }
                        break;
                    case "我的贷款":
                        if (App.getInstance().getLoginId() > 0){
                            FinancingOrderActivity.open(mContext);
                        }else {
                            LoginActivity.open(mContext);
                        }
                        break;
                    case "定制服务":
                        if (App.getInstance().getLoginId() > 0){
                            ServiceActivity.open(mContext);
                        }else {
                            LoginActivity.open(mContext);
                        }
                        break;
                    case "我的订阅":
                        if (App.getInstance().getLoginId() > 0){
                            ColumnActivity.open(mContext);
                        }else {
                            LoginActivity.open(mContext);
                        }
                        break;
                    case "意见反馈":
                        if (App.getInstance().getLoginId() > 0){
                            // Feedback is the only grid entry that passes the login id to the
                            // screen it opens.
                            FeedBackActivity.open(mContext, App.getInstance().getLoginId());
                        }else {
                            LoginActivity.open(mContext);
                        }
                        break;
                    case "分享APP":
                        // Sharing, about and help skip the login check and work for logged-out
                        // users too.
                        ShareDialog shareDialog = new ShareDialog(getActivity());
                        shareDialog.setUrl(MyConfig.getDownloadAppUrl(), "企鸽APP-为企业精准传递有价值的政策信息", "");
                        shareDialog.show();
                        break;
                    case "关于我们":
                        AboutActivity.open(mContext);
                        break;
                    case "帮助中心":
                        // Help opens a fixed page in WebActivity with the same title mode used by
                        // the recommendation rows.
                        WebActivity.open(mContext, new WebExtraBean("http://mobile.example/#/appHelp", WebExtraBean.TITLE_STATE_TONICE));
                        break;
                }
            }
        });

        // Cleared and refilled for the same reason as companyList; this grid always ends up with
        // exactly one entry.
        serverList.clear();
        serverList.add(new UsualBean(R.drawable.icon_mine_order, "订单管理"));
        serverAdapter = new UsualAdapter(serverList);
        serverRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        serverRecyclerView.setAdapter(serverAdapter);
        serverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (serverList.get(position).getName()) {
                    case "订单管理":
                        if (App.getInstance().getLoginId() > 0){
                            ProcessOrderActivity.open(mContext);
                        }else {
                            LoginActivity.open(mContext);
                        }
                        break;
                }
            }
        });

        adapter = new RecommendAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list, the same object the adapter displays, and the item's id
                // builds the services page address.
                RecommendBean item = list.get(position);
                WebActivity.open(mContext, new WebExtraBean(MyConfig.getServicesUrl(item.getId()), WebExtraBean.TITLE_STATE_TONICE));
            }
        });
    }


    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Request 1 is the statistics reply for the login id that reFreshView sent.
        if (result.requestCode == 1) {
            JSONObject obj = new JSONObject(result.result);
            App.getInstance().setServiceOrganizationId(GsonUtils.getString(obj,"organizationId"));
            String organizationName = GsonUtils.getString(obj, "organizationName");
            // The server may send a missing value or the literal text "null"; either falls back to
            // "qk" plus the login id, so id 42 shows "qk42".
            if (TextUtils.isEmpty(organizationName) || "null".equals(organizationName)) {
                organizationName = "qk" + App.getInstance().getLoginId();
            }

            nameTxt.setText(organizationName);
            String collectCount = GsonUtils.getString(obj, "collectPolicyCount");
            // Both counts fall back to "0" under the same empty-or-"null" rule as the name.
            if ("null".equals(collectCount) || TextUtils.isEmpty(collectCount)){
                collectCount = "0";
            }
            collectTxt.setText(collectCount);
            String footprintCount = GsonUtils.getString(obj, "readPolicyCount");
            if ("null".equals(footprintCount) || TextUtils.isEmpty(footprintCount)){
                footprintCount = "0";
            }
            footprintTxt.setText(footprintCount);
            // isCompany starts as true and is flipped only by the role switch, so a refresh keeps
            // whichever role the user last picked.
            if (isCompany) {
                //企业
                changeCompanyTxt.setText("切换服务商");
                roleTxt.setText("企业");
                companyUsualLayout.setVisibility(View.VISIBLE);
                serverUsualLayout.setVisibility(View.GONE);
                //加载定制推荐模块
                mPresent.fectch(2, ClientBeanUtils.getRecommendList(App.getInstance().getRegion()));
            } else {
                //服务商
                roleTxt.setText("服务商");
                changeCompanyTxt.setText("切换企业");
                // In provider mode the badge is set to verified and isIdentification to 3 here,
                // and the request 3 reply then sets both again from orgAuthState.
                flagImg.setImageResource(R.drawable.icon_flag_yes);
                isIdentification = 3;
                companyUsualLayout.setVisibility(View.GONE);
                serverUsualLayout.setVisibility(View.VISIBLE);
                recommendLayout.setVisibility(View.GONE);
            }
            // Login info is requested after every request 1 reply, whichever role is shown.
            mPresent.fectch(3, ClientBeanUtils.getUseLogInfoByLogId());
        }
        if (result.requestCode == 2) {
            // Clearing before adding means a repeated reply replaces the rows instead of
            // appending; the section is shown only if at least one row came back.
            list.clear();
            List<RecommendBean> recommends = GsonUtils.getList(result.result, RecommendBean.class);
            list.addAll(recommends);
            if (list.size() > 0) {
                recommendLayout.setVisibility(View.VISIBLE);
            } else {
                recommendLayout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();

        }
        if (result.requestCode == 3) {
            JSONObject object = GsonUtils.getJSONObject(result.result);
            // The stored login id is replaced with the server's userId.
            App.getInstance().setLoginId(GsonUtils.getInt(object, "userId"));
            int OrganizationState = GsonUtils.getInt(object, "orgAuthState");
            App.getInstance().setOrgAuthState(OrganizationState);
            // The user counts as a service provider when any one of these five flags equals 1. The
            // result goes both to App, which onResume reads back, and to the local isService that
            // the role switch checks.
            int isFinanceOrganization = GsonUtils.getInt(object, "isFinanceOrganization");
            int isApplyOrganization = GsonUtils.getInt(object, "isApplyOrganization");
            int isMarketOrganization = GsonUtils.getInt(object, "isMarketOrganization");
            int isPeopleOrganization = GsonUtils.getInt(object, "isPeopleOrganization");
            int isMajorOrganization = GsonUtils.getInt(object, "isMajorOrganization");
            //是否服务商
            if (isFinanceOrganization == 1 || isApplyOrganization == 1 || isMarketOrganization == 1
                    || isPeopleOrganization == 1 || isMajorOrganization == 1){
                App.getInstance().setService(true);
                isService = true;
            }else {
                App.getInstance().setService(false);
                isService = false;
            }
            // States 2 and 5 both show the pending badge with isIdentification 2, state 4 shows
            // verified with 3, and every other value, including 0, shows unverified with 1. For
            // example, orgAuthState 5 gives the pending icon and 2.
            int orgAuthState = App.getInstance().getOrgAuthState();
            if (orgAuthState == 2) {
                //待审核
                flagImg.setImageResource(R.drawable.icon_flag_ing);
                isIdentification = 2;
            } else if (orgAuthState == 5) {
                flagImg.setImageResource(R.drawable.icon_flag_ing);
                isIdentification = 2;
            } else if (orgAuthState == 4) {
                //已认证
                flagImg.setImageResource(R.drawable.icon_flag_yes);
                isIdentification = 3;
            } else {
                //未认证
                flagImg.setImageResource(R.drawable.icon_flag_no);
                isIdentification = 1;
            }
        }
    }

    @Override
    public void showErr(ClientErrorResult e) throws Exception {
        // Any request failure only shows the server's message as a toast; the views keep their
        // previous content.
        T.showToast(e.result);
    }

    @Override
    public void showLoad() throws Exception {
        // Loading and dismiss map directly onto the base fragment's loading indicator.
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Provider flag, reloaded from App on each resume and set again by request 3; it decides
     * whether the role switch toggles the view or opens ServiceShopActivity.
     */
    private boolean isService = false;
    @Override
    public void onResume() {
        super.onResume();
        // Reading the flag before reFreshView lets the role switch work from the last known value
        // while request 3 is still pending.
        isService = App.getInstance().getService();
        reFreshView();
    }

    /**
     * One handler serves all six views and branches on the clicked view's id.
     */
    @OnClick({R.id.id_fragment_mine_footprint_layout, R.id.id_fragment_mine_collect_layout,
            R.id.id_fragment_mine_change_company_txt, R.id.id_fragment_mine_login_out_txt, R.id.id_fragment_mine_login_txt, R.id.id_fragment_mine_login_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_fragment_mine_footprint_layout:
                if (App.getInstance().getLoginId() > 0){
                    FootprintActivity.open(mContext, App.getInstance().getLoginId());
                }else {
                    LoginActivity.open(mContext);
                }
                break;
            case R.id.id_fragment_mine_collect_layout:
                if (App.getInstance().getLoginId() > 0){
                    CollectActivity.open(mContext, App.getInstance().getLoginId());
                }else {
                    LoginActivity.open(mContext);
                }
                break;
            // For a logged-in provider, the switch flips isCompany and redraws the labels and
            // grids without a new request; the recommendation section comes back only if an
            // earlier request 2 left rows in list. A logged-in non-provider is sent to
            // ServiceShopActivity instead.
            case R.id.id_fragment_mine_change_company_txt:
                if (App.getInstance().getLoginId() > 0){
                    if (isService) {
                        isCompany = !isCompany;
                        if (isCompany) {
                            //企业
                            roleTxt.setText("企业");
                            changeCompanyTxt.setText("切换服务商");
                            companyUsualLayout.setVisibility(View.VISIBLE);
                            serverUsualLayout.setVisibility(View.GONE);
                            //加载定制推荐模块
                            if (list.size() > 0) {
                                recommendLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //服务商
                            roleTxt.setText("服务商");
                            changeCompanyTxt.setText("切换企业");
                            companyUsualLayout.setVisibility(View.GONE);
                            serverUsualLayout.setVisibility(View.VISIBLE);
                            recommendLayout.setVisibility(View.GONE);
                        }
                    }else {
                        ServiceShopActivity.open(mContext);
                    }
                }else {
                    LoginActivity.open(mContext);
                }
                break;
            // Routes on isIdentification: 3 and 2 both open PersonActivity with that state, 1
            // opens EnterpriseCertificationActivity, and any other value does nothing. The field
            // starts at 1 until a request 3 reply sets it.
            case R.id.id_fragment_mine_login_layout:
                if (isIdentification == 3) {
                    //已认证
                    PersonActivity.open(mContext, App.getInstance().getLoginId(), isIdentification);
                } else if (isIdentification == 1) {
                    // 未认证
                    EnterpriseCertificationActivity.open(mContext);

                } else if (isIdentification == 2) {
                    // 认证中
                    PersonActivity.open(mContext, App.getInstance().getLoginId(), isIdentification);

                }
                break;
            case R.id.id_fragment_mine_login_out_txt:
                // 退出登录
                if (App.getInstance().getLoginId() > 0){
                    confirmLogout();
                }else {
                    LoginActivity.open(mContext);
                }
                break;
            case R.id.id_fragment_mine_login_txt:
                LoginActivity.open(mContext);
                break;
            default:
                break;
        }
    }

    // 确认退出登录
    private void confirmLogout() {
        // The dialog only confirms. Cancel leaves the user logged in, and the positive button
        // clears the login id and calls exitToLogin.
        new AlertDialog.Builder(mContext)
                .setTitle("退出登录")
                .setMessage("是否退出登录?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The id is reset to zero before exitToLogin, so every later login check
                        // (id above zero) treats the user as logged out.
                        App.getInstance().setLoginId(0);
                        App.getInstance().exitToLogin();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 认证状态
    private int isIdentification =1;
    // 默认企业，true是企业，false服务商
    private boolean isCompany = true;

    /**
     * Called from onResume. When logged in, it shows the header and shortcut area, hides
     * recommendations until a request 2 reply decides, and starts request 1 with the login id.
     * When logged out, it shows only the login prompt and sends no request, so header values from
     * an earlier session stay in the hidden views.
     */
    private void reFreshView() {
        if (App.getInstance().getLoginId() > 0) {
            // 已登录
            loginLayout.setVisibility(View.VISIBLE);
            loginTxt.setVisibility(View.GONE);
            //定制化服务，服务商管理
            recommendLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            mPresent.fectch(1, ClientBeanUtils.getLoanStatistics(App.getInstance().getLoginId()));
        } else {
            // 未登录
            loginLayout.setVisibility(View.GONE);
            loginTxt.setVisibility(View.VISIBLE);
            //定制化服务，服务商管理
            recommendLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }
}
