/*
 * Shows policy search results for a keyword and lets the user re-sort, filter, page and share
 * them. Every query setting lives in one SearchBean: the keyword, the region, the offset and any
 * filters chosen on the filter screen. postData sends that bean with the current sort code, and
 * showSuccess either replaces or extends the shown list. Refresh, a new keyword, a sort tap and an
 * EventBus "click_screen_sure" filter event all reset the offset to START_SIZE before sending. The
 * first response with facet data fills the three filter option lists, which are then passed to
 * ScreenActivity.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.ScreenBean;
import com.zn.pigeon.data.bean.SearchBean;
import com.zn.pigeon.data.bean.SearchResultBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.dialog.ShareDialog;
import com.zn.pigeon.data.ui.adapter.SearchResultAdapter;
import com.zn.pigeon.data.ui.view.PullRefreshView;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import static com.zn.pigeon.data.util.MyConfig.START_SIZE;

public class SearchResultActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    @BindView(R.id.id_recy)
    RecyclerView recyView;
    @BindView(R.id.id_refresh)
    PullRefreshView mRefresh;
    @BindView(R.id.id_search_content_edt)
    EditText contentEdt;
    @BindView(R.id.id_search_del_img)
    ImageView delImg;
    /**
     * Backing list shared with the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<SearchResultBean> list = new ArrayList<>();
    private SearchResultAdapter adapter;
    /**
     * Sent as the request offset. Refresh, a new keyword, a sort change and a filter change all
     * reset it to START_SIZE. showSuccess clears the list only for a request sent at START_SIZE,
     * so any other value appends to the list.
     */
    private int pageIndex = START_SIZE;
    private String keyword;

    @BindView(R.id.id_search_degree_sort_txt)
    TextView degreeSortTxt;
    @BindView(R.id.id_search_degree_sort_img)
    ImageView degreeSortImg;
    @BindView(R.id.id_search_time_sort_txt)
    TextView timeSortTxt;
    @BindView(R.id.id_search_time_sort_img)
    ImageView timeSortImg;
    // 筛选数据
    ArrayList<ScreenBean> industryList = new ArrayList<>();
    ArrayList<ScreenBean> supprotList = new ArrayList<>();
    ArrayList<ScreenBean> subjectList = new ArrayList<>();

    /**
     * Query state, also handed to ScreenActivity. It is reused for every request, so filters,
     * keyword and region persist until overwritten.
     */
    private SearchBean bean = new SearchBean();
    private int sort = 1;//1-时间热度下降排序 2.时间热度上升排序 3.时间下降排序 4.时间上升排序


    /**
     * The keyword extra is read back in init and becomes both the text in the box and the first
     * query.
     */
    public static void open(Context mContext, String keyword) {
        Intent intent = new Intent(mContext, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        mContext.startActivity(intent);
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // The guard matters because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bean.setPublishTo(App.getInstance().getRegion());
        keyword = getIntent().getStringExtra("keyword");
        contentEdt.setText(keyword);
        bean.setQ(keyword);
        // Paints the sort headers for the starting sort code 1 before any response arrives.
        setSortView();
        adapter = new SearchResultAdapter(list);
        // canScrollVertically returns false, so the RecyclerView never scrolls vertically on its
        // own.
        recyView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyView.setAdapter(adapter);
        mRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                pageIndex = START_SIZE;
                bean.setOffset(pageIndex);
                postData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // The offset moves by one page, not by the number of items. From START_SIZE the
                // next request goes out at START_SIZE + 1, which postData sends as request code 2,
                // so the results are appended.
                pageIndex++;
                bean.setOffset(pageIndex);
                postData();
            }
        });
        adapter.setListener(new SearchResultAdapter.OnClickListener() {
            @Override
            public void share(SearchResultBean item) {
                ShareDialog shareDialog = new ShareDialog(SearchResultActivity.this);
                // The share link is built from the item id, and the item title goes with it.
                shareDialog.setUrl(MyConfig.getShareDetailUrl(item.getId()), item.getTitle(), "");
                shareDialog.show();
            }

            @Override
            public void collect(SearchResultBean item) {

            }

            @Override
            public void detail(SearchResultBean item) {
                PolicyDetailActivity.open(mContext, item.getId());
            }
        });
    }

    @Override
    public void initEvent() {
        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means text made only of spaces still hides the clear icon. INVISIBLE
                // keeps the icon's space in the layout.
                if (s.toString().trim().length() > 0) {
                    delImg.setVisibility(View.VISIBLE);
                } else {
                    delImg.setVisibility(View.INVISIBLE);
                }
            }
        });
        contentEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(contentEdt);
                    // Only bean's q gets the new text. showSuccess reads the highlight keyword
                    // from bean, so highlighting follows the new search.
                    String keyword = contentEdt.getText().toString().trim();
                    pageIndex = START_SIZE;
                    bean.setQ(keyword);
                    bean.setOffset(pageIndex);
                    postData();
                    // Returning true consumes the search action. Any other IME action returns
                    // false and falls through to the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.id_search_back_img, R.id.id_search_degree_sort_layout, R.id.id_search_del_img, R.id.id_search_right_img, R.id.id_search_time_sort_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_search_back_img:
                finish();
                break;
            case R.id.id_search_degree_sort_layout:
                // Tapping the popularity header from either time sort (3 or 4) starts at 1. From
                // there it toggles: 1 goes to 2 and 2 goes to 1.
                if (sort > 2) {
                    sort = 1;
                } else if (sort == 1) {
                    sort = 2;
                } else if (sort == 2) {
                    sort = 1;
                }
                setSortView();
                pageIndex = START_SIZE;
                bean.setOffset(pageIndex);
                postData();
                break;
            case R.id.id_search_time_sort_layout:
                // Tapping the time header from either popularity sort (1 or 2) starts at 3. From
                // there it toggles: 3 goes to 4 and 4 goes to 3.
                if (sort > 2) {
                    if (sort == 3) {
                        sort = 4;
                    } else if (sort == 4) {
                        sort = 3;
                    }
                } else {
                    sort = 3;
                }
                setSortView();
                pageIndex = START_SIZE;
                bean.setOffset(pageIndex);
                postData();
                break;
            case R.id.id_search_del_img:
                // Clearing the box fires afterTextChanged, which hides this icon. No new search is
                // sent.
                contentEdt.setText("");
                break;
            case R.id.id_search_right_img:

                // If no response has supplied facets yet, these lists are still empty. The chosen
                // filters come back through handleEvent.
                ScreenActivity.open(mContext, industryList, supprotList, subjectList, bean);
                break;
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        postData();
    }

    private void postData() {
        // Request code 1 asks for the first page and 2 for a later one.
        mPresent.fectch(pageIndex == START_SIZE ? 1 : 2, ClientBeanUtils.searchByKeyword(bean, sort));
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1 || result.requestCode == 2) {
            // Request code 1 was sent at START_SIZE, so it replaces the list. Code 2 appends to
            // it.
            if (result.requestCode == 1) list.clear();
            if (bean != null) adapter.setKeyword(bean.getQ());
            JSONObject obj = GsonUtils.getJSONObject(result.result);
            String infoList = GsonUtils.getString(obj, "infoList");
            List<SearchResultBean> temp = GsonUtils.getList(infoList, SearchResultBean.class);
            list.addAll(temp);
            adapter.notifyDataSetChanged();

            // 筛选数据
            JSONObject faceting = GsonUtils.getJSONObject(obj, "faceting");
            List<ScreenBean> ListIndustry = GsonUtils.getList(GsonUtils.getString(faceting, "industry"), ScreenBean.class);
            // The lists fill only while still empty, so later keywords or filters do not change
            // the options. Entries with count 0 are dropped. If every entry has count 0, the list
            // stays empty and the next response gets another chance to fill it.
            if (industryList.size() == 0 && ListIndustry.size() > 0) {
                industryList.clear();
                for (ScreenBean inBean : ListIndustry) {
                    if (inBean.getCount() > 0) industryList.add(inBean);
                }
            }
            List<ScreenBean> ListSupport = GsonUtils.getList(GsonUtils.getString(faceting, "policy_support_form"), ScreenBean.class);
            if (supprotList.size() == 0 && ListSupport.size() > 0) {
                for (ScreenBean inBean : ListSupport) {
                    if (inBean.getCount() > 0) supprotList.add(inBean);
                }
            }
            List<ScreenBean> subList = GsonUtils.getList(GsonUtils.getString(faceting, "influence_subject"), ScreenBean.class);
            if (subjectList.size() == 0 && subList.size() > 0) {
                for (ScreenBean inBean : subList) {
                    if (inBean.getCount() > 0) subjectList.add(inBean);
                }
            }

        }
    }

    @Override
    public void showErr(ClientErrorResult result) throws Exception {
        // Shows the error text from the result as a toast.
        T.showToast(result.result);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageIndex > START_SIZE) pageIndex--;
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
        // Also ends the pull-to-refresh or load-more animation, whether the request succeeded or
        // failed.
        mRefresh.stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        if (carrier.getEventType().equals("click_screen_sure")) {
            SearchBean data = (SearchBean) carrier.getObject();
            bean.setPublishDateStart(data.getPublishDateStart());
            bean.setPublishDateEnd(data.getPublishDateEnd());
            bean.setIndustry(data.getIndustry());
            bean.setPolicySupportForm(data.getPolicySupportForm());
            bean.setInfluenceSubject(data.getInfluenceSubject());
            pageIndex = START_SIZE;
            bean.setOffset(pageIndex);
            postData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no event reaches this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void hideKeyboard(View v) {
        // Hides the soft keyboard using the window token of the given view.
        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * The active header is drawn dark (#333333) with a down icon for codes 1 and 3, or an up icon
     * for 2 and 4. The inactive header is drawn grey (#999999) with the default icon. Any other
     * code leaves both headers as they were.
     */
    private void setSortView() {
        if (sort == 1) {    //时间热度下降
            degreeSortTxt.setTextColor(Color.parseColor("#333333"));
            degreeSortImg.setImageResource(R.drawable.icon_search_down);
            timeSortTxt.setTextColor(Color.parseColor("#999999"));
            timeSortImg.setImageResource(R.drawable.icon_search_sort_deafult);
        }
        if (sort == 2) {    //时间热度上升
            degreeSortTxt.setTextColor(Color.parseColor("#333333"));
            degreeSortImg.setImageResource(R.drawable.icon_search_up);
            timeSortTxt.setTextColor(Color.parseColor("#999999"));
            timeSortImg.setImageResource(R.drawable.icon_search_sort_deafult);
        }
        if (sort == 3) {  //时间下降
            degreeSortTxt.setTextColor(Color.parseColor("#999999"));
            degreeSortImg.setImageResource(R.drawable.icon_search_sort_deafult);
            timeSortTxt.setTextColor(Color.parseColor("#333333"));
            timeSortImg.setImageResource(R.drawable.icon_search_down);
        }
        if (sort == 4) {    //时间上升
            degreeSortTxt.setTextColor(Color.parseColor("#999999"));
            degreeSortImg.setImageResource(R.drawable.icon_search_sort_deafult);
            timeSortTxt.setTextColor(Color.parseColor("#333333"));
            timeSortImg.setImageResource(R.drawable.icon_search_up);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_search_result;
    }
}
