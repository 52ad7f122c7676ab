/*
 * Lets the user pick a province, city or district from a region tree fetched through the
 * presenter, then hands the choice back. The fetched tree is kept whole in allCityList, while list
 * holds whatever rows the RecyclerView shows at the moment. Row clicks, tab clicks and keyword
 * searches refill list from the tree or from search results. The level field records how deep the
 * pick goes. The confirm button either stores the pick in App or posts it on EventBus, depending
 * on the type extra.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.CityBean;
import com.zn.pigeon.data.bean.SelectCodeBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.CityAdapter;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;

    @BindView(R.id.id_city_keyword_edt)
    EditText keywordEdt;
    @BindView(R.id.id_city_del_img)
    ImageView delImg;

    @BindView(R.id.id_city_location_txt)
    TextView locationTxt;
    @BindView(R.id.ic_city_province_layout)
    LinearLayout provinceLayout;
    @BindView(R.id.ic_city_province_txt)
    TextView provinceTxt;
    @BindView(R.id.ic_city_province_view)
    View provinceView;
    @BindView(R.id.ic_city_city_layout)
    LinearLayout cityLayout;
    @BindView(R.id.ic_city_city_txt)
    TextView cityTxt;
    @BindView(R.id.ic_city_city_view)
    View cityView;
    @BindView(R.id.ic_city_district_layout)
    LinearLayout districtLayout;
    @BindView(R.id.ic_city_district_txt)
    TextView districtTxt;
    @BindView(R.id.ic_city_district_view)
    View districtView;
    @BindView(R.id.id_recy)
    RecyclerView recyclerView;

    /**
     * allCityList is the complete three-level tree from request 1 and is never changed by
     * searches. list is the list given to the adapter; it is cleared and refilled in place, and
     * the adapter is told after each change.
     */
    CityAdapter adapter;
    List<CityBean> allCityList = new ArrayList<>();
    List<CityBean> list = new ArrayList<>();

    /**
     * The type extra picks how the choice is returned: "0" writes it into App, and any other value
     * posts a select_area event.
     */
    public static void open(Context context, String type) {

        Intent intent = new Intent(context, CityActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Overwritten in init from the intent; if the extra is missing, getStringExtra returns null
     * and the event path is taken on confirm.
     */
    private String type = "0";
    /**
     * 0 means nothing picked yet; 1, 2 and 3 mean the deepest pick is a province, city or
     * district. The confirm button reads only the fields up to that depth, so stale city or
     * district values left after a shallower pick are ignored.
     */
    private int level = 0;

    /**
     * Id, name and region code of the current pick at each level. The ids are used to find entries
     * in allCityList; the names and codes are what gets returned.
     */
    private int provinceId = 0;
    private String provinceStr = "";
    private String provinceCode = "";
    private int cityId = 0;
    private String cityStr = "";
    private String cityCode = "";
    private int districtId = 0;
    private String districtStr = "";
    private String districtCode = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void init() {

        setStatusBarBgColor(this, R.color.white);
        // Launching without open() leaves type null, and the confirm branch then treats it like
        // any non-"0" value.
        type = getIntent().getStringExtra("type");
        titleTxt.setText("选择城市");

        delImg.setVisibility(View.INVISIBLE);


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));


        // The adapter starts empty; rows appear once request 1 succeeds in showSuccess.
        adapter = new CityAdapter(list);
        recyclerView.setAdapter(adapter);


        locationTxt.setText(App.getInstance().getCity());

        // Only the province tab is visible at first; the city and district tabs are shown as
        // deeper levels get picked.
        provinceLayout.setVisibility(View.VISIBLE);
        cityLayout.setVisibility(View.GONE);
        districtLayout.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {

        keywordEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon shows only while the trimmed text is non-empty, so a field
                // holding only spaces keeps it hidden.
                if (keywordEdt.getText().toString().trim().length() > 0) {
                    delImg.setVisibility(View.VISIBLE);
                } else {
                    delImg.setVisibility(View.INVISIBLE);
                }
            }
        });
        keywordEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action is handled here; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    hideKeyboard(keywordEdt);

                    String keyWord = keywordEdt.getText().toString().trim();
                    if (keyWord.length() > 0) {
                        // Request code 2 marks a keyword search, whose results replace only the
                        // shown list in showSuccess.
                        mPresent.fectch(2, ClientBeanUtils.selectAreaLike(keyWord));

                    } else {
                        // An empty keyword reloads the full tree instead of searching.
                        getData();
                    }
                    return true;
                }

                return false;

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes list, which is the same list the adapter shows, so the row and
                // the bean match.
                CityBean cityBean = list.get(position);
                // Rows can be of any level, because search results mix levels; each branch moves
                // one step down the tree from the clicked bean.
                if (cityBean.getLevel() == 1) {
                    level = 1;
                    provinceId = cityBean.getId();
                    provinceCode = cityBean.getRegionCode();
                    provinceStr = cityBean.getRegionName();
                    // A new province drops the city and district picked under the old one.
                    cityId = 0;
                    districtId = 0;
                    // The list shows the clicked province's children, so the next click is
                    // normally a level-2 row.
                    list.clear();
                    list.addAll(cityBean.getChildren());
                    adapter.notifyDataSetChanged();

                    provinceTxt.setText(provinceStr);
                    cityLayout.setVisibility(View.VISIBLE);
                    districtLayout.setVisibility(View.GONE);
                    cityTxt.setText("请选择");

                    // The underline views mark the active tab; here the city tab is active.
                    provinceView.setVisibility(View.GONE);
                    cityView.setVisibility(View.VISIBLE);
                    districtView.setVisibility(View.GONE);
                } else if (cityBean.getLevel() == 2) {
                    level = 2;
                    cityId = cityBean.getId();
                    cityCode = cityBean.getRegionCode();
                    cityStr = cityBean.getRegionName();
                    districtId = 0;
                    // A search result may skip the province step: its province is found in the
                    // full tree by fid.
                    for (CityBean province : allCityList) {
                        // If no province matches the fid, the province fields keep whatever they
                        // held before.
                        if (province.getId() == cityBean.getFid()) {
                            provinceId = province.getId();
                            provinceCode = province.getRegionCode();
                            provinceStr = province.getRegionName();
                        }
                    }
                    // Shows the city's districts; a district click at level 3 leaves the list as
                    // it is.
                    list.clear();
                    list.addAll(cityBean.getChildren());
                    adapter.notifyDataSetChanged();

                    cityTxt.setText(cityStr);
                    districtLayout.setVisibility(View.VISIBLE);
                    districtTxt.setText("请选择");


                    provinceView.setVisibility(View.GONE);
                    cityView.setVisibility(View.GONE);
                    districtView.setVisibility(View.VISIBLE);
                } else if (cityBean.getLevel() == 3) {
                    // Picking a district does not change the list or the tabs; only the district
                    // label is updated.
                    level = 3;
                    districtId = cityBean.getId();
                    districtCode = cityBean.getRegionCode();
                    districtStr = cityBean.getRegionName();
                    // Likewise the city and province of a district found by search.
                    for (CityBean province : allCityList) {
                        // Walks every city of every province, so each district click checks the
                        // whole tree. When no city has the district's fid, the upper-level fields
                        // stay unchanged.
                        for (CityBean city : province.getChildren()) {
                            if (city.getId() == cityBean.getFid()) {
                                provinceId = province.getId();
                                provinceCode = province.getRegionCode();
                                provinceStr = province.getRegionName();
                                cityId = city.getId();
                                cityCode = city.getRegionCode();
                                cityStr = city.getRegionName();
                            }
                        }
                    }
                    districtTxt.setText(districtStr);
                }
            }
        });

    }

    //隐藏键盘
    public void hideKeyboard(View view) {
        // Hides the keyboard using the edit field's window token, so it must be called while the
        // field is attached.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick({R.id.id_title_default_back_img, R.id.id_city_del_img, R.id.ic_city_province_layout, R.id.ic_city_city_layout, R.id.ic_city_district_layout, R.id.ic_city_clear_txt, R.id.ic_city_sure_txt})
    public void onViewClicked(View view) {
        // Every clickable view bound in the view-binding class calls this method, and the view id
        // selects the action.
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                // Closes without returning anything, whatever has been picked.
                finish();
                break;
            case R.id.id_city_del_img:
                keywordEdt.setText("");
                break;
            case R.id.ic_city_sure_txt:

                // With level 0 nothing is returned and the activity stays open.
                if (level > 0) {
                    // For type "0", one name and one region code at the chosen depth go into App;
                    // for example, a level-2 pick stores cityStr and cityCode.
                    if ("0".equals(this.type)) {

                        App.getInstance().setSelectCity(true);
                        if (level == 1) {
                            App.getInstance().setCity(provinceStr);
                            App.getInstance().setRegion(provinceCode);
                        } else if (level == 2) {
                            App.getInstance().setCity(cityStr);
                            App.getInstance().setRegion(cityCode);
                        } else if (level == 3) {
                            App.getInstance().setCity(districtStr);
                            App.getInstance().setRegion(districtCode);
                        }

                        finish();
                    } else {
                        // The event path sends the whole chain down to the chosen depth, so a
                        // level-3 pick carries province, city and district.
                        SelectCodeBean selectCodeBean = new SelectCodeBean();
                        if (level == 1) {
                            selectCodeBean.setProvinceCode(provinceCode);
                            selectCodeBean.setProvinceStr(provinceStr);
                        } else if (level == 2) {
                            selectCodeBean.setProvinceCode(provinceCode);
                            selectCodeBean.setProvinceStr(provinceStr);
                            selectCodeBean.setCityCode(cityCode);
                            selectCodeBean.setCityStr(cityStr);
                        } else if (level == 3) {
                            selectCodeBean.setProvinceCode(provinceCode);
                            selectCodeBean.setProvinceStr(provinceStr);
                            selectCodeBean.setCityCode(cityCode);
                            selectCodeBean.setCityStr(cityStr);
                            selectCodeBean.setDistrictCode(districtCode);
                            selectCodeBean.setDistrictStr(districtStr);
                        }

                        // Listeners subscribed for EventBusCarrier pick this out by its
                        // select_area event type.
                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType("select_area");
                        carrier.setObject(selectCodeBean);
                        EventBus.getDefault().post(carrier);
                        finish();
                    }

                } else {
                    T.showToast("请选择城市");
                }
                break;
            case R.id.ic_city_clear_txt:
                // Resets the ids and the level, shows only the province tab and restores the full
                // tree. The keyword text and the name and code fields are left as they are.
                level = 0;
                provinceId = 0;
                cityId = 0;
                districtId = 0;
                provinceLayout.setVisibility(View.VISIBLE);
                provinceTxt.setText("请选择");
                provinceView.setVisibility(View.VISIBLE);
                cityLayout.setVisibility(View.GONE);
                districtLayout.setVisibility(View.GONE);

                list.clear();
                list.addAll(allCityList);
                adapter.notifyDataSetChanged();
                break;
            // Rebuilds the district list from the full tree using cityId, so it also works after a
            // search has replaced list. Without a district picked the city stays the choice.
            case R.id.ic_city_district_layout:
                level = districtId > 0 ? 3 : 2;
                list.clear();
                list.addAll(getListById(cityId, 1));
                adapter.notifyDataSetChanged();
                provinceView.setVisibility(View.GONE);
                cityView.setVisibility(View.GONE);
                districtView.setVisibility(View.VISIBLE);
                break;
            // Rebuilds the city list from the full tree using provinceId. Without a city picked the
            // province stays the choice.
            case R.id.ic_city_city_layout:
                // For example, with provinceId set and cityId 0, level becomes 1, and the city tab
                // lists that province's cities.
                level = cityId > 0 ? 2 : 1;
                list.clear();
                list.addAll(getListById(provinceId, 0));
                adapter.notifyDataSetChanged();
                provinceView.setVisibility(View.GONE);
                cityView.setVisibility(View.VISIBLE);
                districtView.setVisibility(View.GONE);
                break;
            case R.id.ic_city_province_layout:
                // Level is set back to 1 without clearing the city or district ids. If the user
                // confirms now, only the province is returned.
                level = 1;
                list.clear();
                list.addAll(allCityList);
                adapter.notifyDataSetChanged();
                provinceView.setVisibility(View.VISIBLE);
                cityView.setVisibility(View.GONE);
                districtView.setVisibility(View.GONE);
                break;
        }
    }

    // type 0: children of the province with this id; otherwise children of the city with this id
    private List<CityBean> getListById(int id, int type) {
        // Builds a new list rather than returning the tree's own child list, so list.clear() in
        // the callers cannot empty a node of allCityList. The int type parameter here is separate
        // from the field of the same name.
        List<CityBean> cityBeanList = new ArrayList<>();
        for (CityBean cityBean : allCityList) {
            // Type 0 scans only the top level. Any other value scans each province's cities and
            // returns the districts of the matching city.
            if (type == 0) {
                if (id == cityBean.getId()) {
                    cityBeanList.addAll(cityBean.getChildren());
                    break;
                }
            } else {
                // The inner break leaves only the city loop; has carries the match out so the
                // province loop stops as well.
                boolean has = false;
                for (CityBean city : cityBean.getChildren()) {
                    if (id == city.getId()) {
                        has = true;
                        cityBeanList.addAll(city.getChildren());
                        break;
                    }
                }
                if (has) {
                    break;
                }
            }

        }
        // If no entry has the given id, the result is empty and the list is cleared.
        return cityBeanList;
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2(this);
    }

    @Override
    protected void getData() {
        // Request code 1 fetches the whole region tree; showSuccess tells it apart from a search
        // by this code.
        mPresent.fectch(1, ClientBeanUtils.getAllCity());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {

        // A full fetch replaces both the saved tree and the shown rows with the same parsed beans.
        if (result.requestCode == 1) {
            list.clear();

            List<CityBean> cityBeanList = GsonUtils.getList(result.result, CityBean.class);
            allCityList.clear();
            allCityList.addAll(cityBeanList);
            list.addAll(cityBeanList);
            adapter.notifyDataSetChanged();
        }
        // Search results replace only the shown rows. allCityList is kept so the fid lookups in
        // the row-click handler and getListById still see the full tree.
        if (result.requestCode == 2) {
            list.clear();

            List<CityBean> cityBeanList = GsonUtils.getList(result.result, CityBean.class);
            list.addAll(cityBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Any failure, from either request, is shown as a toast with the result text, and the
        // lists keep their previous contents.
        T.showToast(result.result);
    }

    @Override
    public void showLoad() throws Exception {
        // Shows and hides the base activity's loading indicator when the presenter reports that a
        // request has started or ended.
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
