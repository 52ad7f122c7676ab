/*
 * Shows the details of one customized service request and a list of recommended services for it,
 * loaded by the id that open() puts into the launching intent. init reads that id and shows the
 * empty placeholder, initEvent builds the adapter over the shared list and sets up item clicks,
 * and getData sends request code 1 when the id is present. showSuccess passes the code-1 result to
 * initData, which parses the JSON, fills the text views, refills the list in place and switches
 * between list and placeholder. initData calls the adapter, so it relies on initEvent having
 * created it first.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.CustomizeRecommendBean;
import com.zn.pigeon.data.bean.WebExtraBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.CustomizeRecommendAdapter;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomizedDetailActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_customized_subject_txt)
    TextView subjectTxt;
    @BindView(R.id.id_customized_explain_txt)
    TextView explainTxt;
    @BindView(R.id.id_customized_area_txt)
    TextView areaTxt;
    @BindView(R.id.id_customized_keyword_txt)
    TextView keywordTxt;
    @BindView(R.id.id_recy)
    RecyclerView recyView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * id comes from the "id" intent extra in init and is the only input getData sends to the
     * server.
     */
    private String id,data;
    /**
     * Shared by the adapter and the item click listener, so click positions index straight into
     * it; initData clears and refills this same instance rather than replacing it, so the adapter
     * keeps showing it.
     */
    private List<CustomizeRecommendBean> list = new ArrayList<>();
    private CustomizeRecommendAdapter adapter;

    /**
     * The id is stored under the "id" extra, the same key init reads back.
     */
    public static void open(Context context,String id) {
        Intent intent = new Intent(context, CustomizedDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        titleTxt.setText("定制服务");
        id = getIntent().getStringExtra("id");
        // Start on the empty placeholder; only a result with at least one recommendation swaps in
        // the list.
        emptyView.setVisibility(View.VISIBLE);
        recyView.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        adapter = new CustomizeRecommendAdapter(list);
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView does not
        // scroll its own items.
        recyView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomizeRecommendBean bean = list.get(position);
                // Opens a web page built from the tapped item's service id.
                WebActivity.open(mContext,new WebExtraBean(MyConfig.getServicesUrl(bean.getOrgServceId()), WebExtraBean.TITLE_STATE_TONICE));
            }
        });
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
    }

    @Override
    protected void getData() {
        // With a null or empty id no request is made and the screen stays on the placeholder.
        if (!TextUtils.isEmpty(id)){
            // Request code 1 is the code showSuccess checks for; results with any other code are
            // ignored there.
            mPresent.fectch(1, ClientBeanUtils.getOrgservicesCustomerDetail(id));
        }
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1){
            initData(result.result);
        }
    }

    private void initData(String data) {
        // The response holds a nested detail object under "orgservicesCustomerDetailsVO" and the
        // recommendation array under "listVOS".
        JSONObject obj = GsonUtils.getJSONObject(data);
        JSONObject vo = GsonUtils.getJSONObject(obj,"orgservicesCustomerDetailsVO");
        subjectTxt.setText(GsonUtils.getString(vo,"orgservicesTitle"));
        explainTxt.setText(GsonUtils.getString(vo,"introduceDetails"));
        // Join province, city and district with "-", skipping missing parts
        String provinceName = GsonUtils.getString(vo, "provinceName");
        String cityName = GsonUtils.getString(vo, "cityName");
        String districtName = GsonUtils.getString(vo, "districtName");
        // The literal text "null" counts as missing, just as an empty value does.
        if (TextUtils.isEmpty(provinceName) || "null".equals(provinceName)) {
            provinceName = "";
        }
        if (TextUtils.isEmpty(cityName) || "null".equals(cityName)) {
            cityName = provinceName;
        } else {
            if (!"".equals(provinceName)) {
                cityName = provinceName + "-" + cityName;
            }

        }
        // Example: province "A", no city, district "C" gives cityName "A" and then "A-C"; if all
        // three are missing the area text is empty.
        if (TextUtils.isEmpty(districtName) || "null".equals(districtName)) {
            districtName = cityName;
        } else {
            if (!"".equals(cityName)) {
                districtName = cityName + "-" + districtName;
            }
        }
        areaTxt.setText(districtName);
        keywordTxt.setText(GsonUtils.getString(vo,"keyWord"));

        // Clearing first means a second result replaces the items rather than adding to them.
        list.clear();
        String listVOS = GsonUtils.getString(obj,"listVOS");
        List<CustomizeRecommendBean> elist = GsonUtils.getList(listVOS,CustomizeRecommendBean.class);
        list.addAll(elist);
        adapter.notifyDataSetChanged();

        if (list.size()>0){
            emptyView.setVisibility(View.GONE);
            recyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
            recyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErr(ClientErrorResult errorResult) throws Exception {
        // Any failed request shows only a toast; the views keep what they showed before.
        T.showToast(errorResult.result);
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
        return R.layout.activity_customized_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
