/*
 * Lets the user narrow a search by publish date range and three groups of tag options, and keeps a
 * live count of matches on the confirm button. open() passes the three option lists and the
 * current SearchBean as intent extras. init() reads them back, checks each option whose faceting
 * string appears in the bean, and sets up three flow-layout lists and two date pickers. Each date
 * pick, and each "click_screen_select" event, updates searchBean and refetches the count with
 * request code 1, which showSuccess writes into the confirm label. Confirm posts a filled
 * SearchBean as "click_screen_sure" over EventBus and closes; EventBus registration starts in init
 * and ends in onDestroy.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.ScreenBean;
import com.zn.pigeon.data.bean.SearchBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.ScreenAdapter;
import com.zn.pigeon.data.ui.view.FlowLayoutManager;
import com.zn.pigeon.data.ui.view.SpaceItemDecoration;
import com.zn.pigeon.data.util.T;
import com.zn.pigeon.data.util.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 筛选
 */
public class ScreenActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;
    @BindView(R.id.id_screen_start_time_txt)
    TextView startATimeTxt;
    @BindView(R.id.id_screen_end_time_txt)
    TextView endATimeTxt;
    @BindView(R.id.id_industry_recy)
    RecyclerView industryRecy;
    ScreenAdapter industryAdapter;
    @BindView(R.id.id_support_recy)
    RecyclerView supprotRecy;
    ScreenAdapter supprotAdapter;
    @BindView(R.id.id_subject_recy)
    RecyclerView subjectRecy;
    ScreenAdapter subjectAdapter;
    @BindView(R.id.id_screen_sure_txt)
    TextView sureTxt;

    /**
     * These empty lists are replaced in init by the lists read from the intent, so the adapters
     * and the confirm and event handlers all work on the caller's option objects.
     */
    List<ScreenBean> industryList = new ArrayList<>();
    List<ScreenBean> supprotList = new ArrayList<>();
    List<ScreenBean> subjectList = new ArrayList<>();
    /**
     * Live filter state read from the intent; date picks and select events change it, and
     * getSearchCount sends it.
     */
    SearchBean searchBean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_screen;
    }

    private DatePickDialog startDialog, endDialog;

    /**
     * The four extra keys must match the ones init reads. Passing ArrayList and a SearchBean
     * through putExtra needs them to be Serializable, since init reads them with
     * getSerializableExtra.
     */
    public static void open(Context context, ArrayList<ScreenBean> industryList, ArrayList<ScreenBean> supprotList,
                            ArrayList<ScreenBean> subjectList, SearchBean searchBean) {
        Intent intent = new Intent(context, ScreenActivity.class);
        intent.putExtra("industry", industryList);
        intent.putExtra("supprot", supprotList);
        intent.putExtra("subject", subjectList);
        intent.putExtra("bean", searchBean);
        context.startActivity(intent);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        // Guards against a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleTxt.setText("筛选");
        // searchBean is used below with no null check, so open must be given a non-null bean.
        searchBean = (SearchBean) getIntent().getSerializableExtra("bean");
        industryList = (ArrayList) getIntent().getSerializableExtra("industry");
        supprotList = (ArrayList) getIntent().getSerializableExtra("supprot");
        subjectList = (ArrayList) getIntent().getSerializableExtra("subject");

        // An empty date, or the literal text "null", becomes "" so the label shows nothing. A
        // later read-back from the label then also gives "".
        if (TextUtils.isEmpty(searchBean.getPublishDateStart()) || "null".equals(searchBean.getPublishDateStart())) {
            searchBean.setPublishDateStart("");
        }
        startATimeTxt.setText(searchBean.getPublishDateStart());
        if (TextUtils.isEmpty(searchBean.getPublishDateEnd()) || "null".equals(searchBean.getPublishDateEnd())) {
            searchBean.setPublishDateEnd("");
        }
        endATimeTxt.setText(searchBean.getPublishDateEnd());
        List<String> industry = searchBean.getIndustry();
        List<String> supprot = searchBean.getPolicySupportForm();
        List<String> subject = searchBean.getInfluenceSubject();
        // For each selected string, only the first option with an equal faceting value is checked.
        // Strings with no matching option are ignored, and a duplicate string just checks the same
        // option again. Example: selected ["A"] with options A, B gives A checked and B unchecked.
        if (industry != null && industry.size() > 0) {
            for (String str : industry) {
                for (ScreenBean bean : industryList) {
                    if (str.equals(bean.getFaceting())) {
                        bean.setCheck(true);
                        break;
                    }
                }
            }
        }
        if (supprot != null && supprot.size() > 0) {
            for (String str : supprot) {
                for (ScreenBean bean : supprotList) {
                    if (str.equals(bean.getFaceting())) {
                        bean.setCheck(true);
                        break;
                    }
                }
            }
        }
        if (subject != null && subject.size() > 0) {
            for (String str : subject) {
                for (ScreenBean bean : subjectList) {
                    if (str.equals(bean.getFaceting())) {
                        bean.setCheck(true);
                        break;
                    }
                }
            }
        }

        // Each of the three lists turns off nested scrolling, spaces items with
        // SpaceItemDecoration(5), lays them out with FlowLayoutManager, and binds an adapter over
        // the matching option list.
        industryAdapter = new ScreenAdapter(industryList);
        industryRecy.setNestedScrollingEnabled(false);
        industryRecy.addItemDecoration(new SpaceItemDecoration(5));
        industryRecy.setLayoutManager(new FlowLayoutManager());
        industryRecy.setAdapter(industryAdapter);

        supprotAdapter = new ScreenAdapter(supprotList);
        supprotRecy.setNestedScrollingEnabled(false);
        supprotRecy.addItemDecoration(new SpaceItemDecoration(5));
        supprotRecy.setLayoutManager(new FlowLayoutManager());
        supprotRecy.setAdapter(supprotAdapter);

        subjectAdapter = new ScreenAdapter(subjectList);
        subjectRecy.setNestedScrollingEnabled(false);
        subjectRecy.addItemDecoration(new SpaceItemDecoration(5));
        subjectRecy.setLayoutManager(new FlowLayoutManager());
        subjectRecy.setAdapter(subjectAdapter);


        startDialog = new DatePickDialog(this);
        //设置上下年分限制
        startDialog.setYearLimt(5);
        //设置类型
        startDialog.setType(DateType.TYPE_YMD);
        //设置消息监听
        startDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The picked date is shown as yyyy-MM-dd, and that same text is stored as the
                // start date before the count is refetched.
                startATimeTxt.setText(TimeUtil.getTime(date, "yyyy-MM-dd"));
                searchBean.setPublishDateStart(startATimeTxt.getText().toString().trim());
                getSearchCount();
                bean.setPublishDateEnd(endATimeTxt.getText().toString().trim());
            }
        });

        endDialog = new DatePickDialog(this);
        //设置上下年分限制
        endDialog.setYearLimt(5);
        //设置类型
        endDialog.setType(DateType.TYPE_YMD);
        //设置消息监听
        endDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Same flow as the start picker, for the end date.
                endATimeTxt.setText(TimeUtil.getTime(date, "yyyy-MM-dd"));
                searchBean.setPublishDateEnd(endATimeTxt.getText().toString().trim());
                getSearchCount();
            }
        });

    }

    /**
     * One handler serves all four bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.id_title_default_back_img, R.id.id_screen_start_time_txt,
            R.id.id_screen_end_time_txt, R.id.id_screen_sure_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_title_default_back_img:
                finish();
                break;

            case R.id.id_screen_start_time_txt:
                // The dialogs are created in init, so these clicks rely on init having run.
                startDialog.show();
                break;
            case R.id.id_screen_end_time_txt:
                endDialog.show();
                break;

            // Builds each group's list from the checked flags, in option order. Example: options
            // A, B, C with B and C checked give [B, C]. The lists and the two date labels are
            // stored into the bean field, not into searchBean, and that bean is posted before the
            // screen closes.
            case R.id.id_screen_sure_txt:
                List<String> industrystrList = new ArrayList<>();
                for (ScreenBean bean : industryList) {
                    if (bean.isCheck()) industrystrList.add(bean.getFaceting());
                }
                List<String> supprotstrList = new ArrayList<>();
                for (ScreenBean bean : supprotList) {
                    if (bean.isCheck()) supprotstrList.add(bean.getFaceting());
                }
                List<String> subjectstrList = new ArrayList<>();
                for (ScreenBean bean : subjectList) {
                    if (bean.isCheck()) subjectstrList.add(bean.getFaceting());
                }
                bean.setPublishDateStart(startATimeTxt.getText().toString().trim());
                bean.setPublishDateEnd(endATimeTxt.getText().toString().trim());
                bean.setIndustry(industrystrList);
                bean.setPolicySupportForm(supprotstrList);
                bean.setInfluenceSubject(subjectstrList);
                EventBusCarrier eventBusCarrier = new EventBusCarrier();
                eventBusCarrier.setEventType("click_screen_sure");
                eventBusCarrier.setObject(bean);
                EventBus.getDefault().post(eventBusCarrier);
                finish();
                break;
        }
    }

    /**
     * Starts as a new SearchBean and is filled only by the confirm branch. Fields that branch does
     * not set keep whatever a new SearchBean holds.
     */
    private SearchBean bean = new SearchBean();

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        getSearchCount();
    }

    private void getSearchCount() {
        // Request code 1 is the code showSuccess checks. The request is built from searchBean, so
        // it reflects the latest date picks and select events.
        mPresent.fectch(1, ClientBeanUtils.searchCount(searchBean));
    }


    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1) {
            // Shows the count in the label. Example: a result of 42 gives "确认筛选(42)".
            sureTxt.setText("确认筛选(" + result.result + ")");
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier eventBusCarrier) {
        // Rebuilds the three selected-facet lists in searchBean from the current check flags,
        // leaves the dates as they are, and refetches the count.
        if (eventBusCarrier.getEventType().equals("click_screen_select")) {
            List<String> industrystrList = new ArrayList<>();
            for (ScreenBean bean : industryList) {
                if (bean.isCheck()) industrystrList.add(bean.getFaceting());
            }
            List<String> supprotstrList = new ArrayList<>();
            for (ScreenBean bean : supprotList) {
                if (bean.isCheck()) supprotstrList.add(bean.getFaceting());
            }
            List<String> subjectstrList = new ArrayList<>();
            for (ScreenBean bean : subjectList) {
                if (bean.isCheck()) subjectstrList.add(bean.getFaceting());
            }
            searchBean.setIndustry(industrystrList);
            searchBean.setPolicySupportForm(supprotstrList);
            searchBean.setInfluenceSubject(subjectstrList);
            getSearchCount();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no event reaches the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
