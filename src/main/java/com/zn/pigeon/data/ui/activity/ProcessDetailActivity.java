/*
 * Shows the detail of one order, either a service application or a transaction payment, chosen by
 * the type string passed to open. init reads id and type from the intent, hides the type-2-only
 * sections when type is "1", and attaches the memorandum adapter to the shared list. getData then
 * requests one of two endpoints under request code 1 or 2. showSuccess branches on that code to
 * fill the text views from the JSON result. Only code 1 refills the memorandum list and toggles
 * its section.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.NodeBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.NodeEntityAdapter;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 订单详情
 * type 为 "1" 时显示服务申请详情，否则显示交易支付信息
 */
public class ProcessDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_process_order_number_txt)
    TextView orderNumberTxt;
    @BindView(R.id.id_process_order_type_layout)
    LinearLayout orderTypeLayout;
    @BindView(R.id.id_process_order_type_txt)
    TextView orderTypeTxt;
    @BindView(R.id.id_process_order_time_txt)
    TextView orderTimeTxt;
    @BindView(R.id.id_process_customer_name_txt)
    TextView customerNameTxt;
    @BindView(R.id.id_process_customer_area_txt)
    TextView customerAreaTxt;
    @BindView(R.id.id_process_customer_address_txt)
    TextView customerAddressTxt;
    @BindView(R.id.id_process_customer_contact_txt)
    TextView customerContactTxt;
    @BindView(R.id.id_process_customer_phone_txt)
    TextView customerPhoneTxt;
    @BindView(R.id.id_process_service_txt)
    TextView serviceTxt;
    @BindView(R.id.id_process_explain_txt)
    TextView explainTxt;
    @BindView(R.id.id_process_order_status_txt)
    TextView orderStatusTxt;
    @BindView(R.id.id_process_money_layout)
    LinearLayout moneyLayout;
    @BindView(R.id.id_process_repay_time_txt)
    TextView repayTimeTxt;
    @BindView(R.id.id_process_order_money_txt)
    TextView orderMoneyTxt;
    @BindView(R.id.id_process_discount_txt)
    TextView discountTxt;
    @BindView(R.id.id_process_amount_txt)
    TextView amountTxt;
    @BindView(R.id.id_process_actual_txt)
    TextView actualTxt;
    @BindView(R.id.id_process_memorandum_layout)
    LinearLayout memorandumLayout;
    @BindView(R.id.id_recy)
    RecyclerView recy;

    /**
     * Both come from the intent extras in init. A null type is treated like any value other than
     * "1".
     */
    private String id, type;
    /**
     * Created in init around the same list instance, so showSuccess must mutate list in place
     * rather than assign a new one.
     */
    private NodeEntityAdapter adapter;
    private List<NodeBean> list = new ArrayList<>();

    /**
     * Type "1" selects the service-application detail. Any other string, including null, selects
     * the payment view.
     */
    public static void open(Context context, String id, String type) {
        Intent intent = new Intent(context, ProcessDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Depends on init having read id and type. The 1 and 2 passed as request codes are the
        // values showSuccess compares with result.requestCode to pick its parsing branch.
        if ("1".equals(type))
            mPresent.fectch(1, ClientBeanUtils.orgserviceApplyDetail(id));
        else
            mPresent.fectch(2, ClientBeanUtils.getTransactionPayInfo(id));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        // Service-application branch: the service title comes from the nested orgservicesDetailVO
        // object, while every other field is read from the top level.
        if (result.requestCode == 1) {
            JSONObject json = GsonUtils.getJSONObject(result.result);
            orderNumberTxt.setText(GsonUtils.getString(json, "applyNo"));
            orderTimeTxt.setText(GsonUtils.getString(json, "applyTime"));
            customerNameTxt.setText(GsonUtils.getString(json, "customerName"));
            customerAreaTxt.setText(GsonUtils.getString(json, "coverageArea"));
            customerAddressTxt.setText(GsonUtils.getString(json, "address"));
            customerContactTxt.setText(GsonUtils.getString(json, "userName"));
            customerPhoneTxt.setText(GsonUtils.getString(json, "phone"));
            JSONObject detailJson = GsonUtils.getJSONObject(json, "orgservicesDetailVO");
            serviceTxt.setText(GsonUtils.getString(detailJson, "orgservicesTitle"));
            explainTxt.setText(GsonUtils.getString(json, "addInstructions"));
            orderStatusTxt.setText(GsonUtils.getString(json, "stateStr"));

            // Cleared first so a repeated success for code 1 replaces the entries instead of
            // appending to them.
            list.clear();
            // memorandumList is read as a string and parsed separately into NodeBean items. A null
            // or empty result leaves the list empty.
            String strmemorandumList = GsonUtils.getString(json, "memorandumList");
            List<NodeBean> listNode = GsonUtils.getList(strmemorandumList, NodeBean.class);
            if (listNode != null && listNode.size() > 0) {
                list.addAll(listNode);
            }
            // Notified after every refill, even an empty one, so rows from an earlier response
            // disappear.
            adapter.notifyDataSetChanged();
            // The section is shown only when at least one entry arrived. Zero entries keep it
            // hidden, matching the initial GONE set in init.
            if (list.size() > 0) {
                memorandumLayout.setVisibility(View.VISIBLE);
            } else memorandumLayout.setVisibility(View.GONE);
        }

        // Payment branch: fills the same shared text views from different keys, plus the type and
        // money fields. It never touches the memorandum list, so that section stays hidden for
        // these orders.
        if (result.requestCode == 2) {
            JSONObject json = GsonUtils.getJSONObject(result.result);
            orderNumberTxt.setText(GsonUtils.getString(json, "order"));
            orderTypeTxt.setText(GsonUtils.getString(json, "purchaseTypeStr"));
            orderTimeTxt.setText(GsonUtils.getString(json, "transactionTime"));
            customerNameTxt.setText(GsonUtils.getString(json, "organizationName"));
            customerAreaTxt.setText(GsonUtils.getString(json, "coverageArea"));
            customerAddressTxt.setText(GsonUtils.getString(json, "companyAddress"));
            customerContactTxt.setText(GsonUtils.getString(json, "name"));
            customerPhoneTxt.setText(GsonUtils.getString(json, "phone"));
            serviceTxt.setText(GsonUtils.getString(json, "applicationName"));
            explainTxt.setText(GsonUtils.getString(json, "addInstructions"));
            orderStatusTxt.setText(GsonUtils.getString(json, "payStateStr"));

            // Prices are shown exactly as the server sends them, with no formatting or arithmetic.
            repayTimeTxt.setText(GsonUtils.getString(json, "payTime"));
            orderMoneyTxt.setText(GsonUtils.getString(json, "transactionPrice"));
            discountTxt.setText(GsonUtils.getString(json, "discountPrice"));
            amountTxt.setText(GsonUtils.getString(json, "payablePrice"));
            actualTxt.setText(GsonUtils.getString(json, "payPrice"));
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // The server's error text is shown as a toast, and the screen keeps whatever was already
        // displayed.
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
    public int setLayoutId() {
        return R.layout.activity_process_detail;
    }

    @Override
    public void init() {
        // Runs before getData needs id and type.
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("订单详情");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");

        // Type "1" hides the order-type and money sections because the code-1 branch of
        // showSuccess fills neither of them.
        if ("1".equals(type)) {
            orderTypeLayout.setVisibility(View.GONE);
            moneyLayout.setVisibility(View.GONE);
        }

        adapter = new NodeEntityAdapter(mContext, list);
        // canScrollVertically returns false, so the RecyclerView itself never scrolls vertically.
        recy.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recy.setAdapter(adapter);

        // Hidden until a code-1 response brings at least one memorandum entry.
        memorandumLayout.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({
            R.id.id_title_default_back_img
    })
    public void onViewClicked(View view) {
        // The back image is the only bound click target, and it closes the screen.
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;
        }
    }
}
