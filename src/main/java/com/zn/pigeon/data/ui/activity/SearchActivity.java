/*
 * Search entry screen: hot words appear as a flow of chips, and search history appears in a
 * two-column grid. getData requests both lists with request codes 1 and 2, and showSuccess parses
 * each result into HotBean items and refreshes the matching adapter. The IME search action, or a
 * tap on a hot or history item, hides the keyboard, opens SearchResultActivity with that word, and
 * finishes this screen. initEvent attaches listeners to the adapters, so the adapters from init
 * must exist first.
 */
package com.zn.pigeon.data.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.bean.HotBean;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.ui.adapter.HistorySearchAdapter;
import com.zn.pigeon.data.ui.adapter.HotAdapter;
import com.zn.pigeon.data.ui.view.FlowLayoutManager;
import com.zn.pigeon.data.ui.view.SpaceItemDecoration;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {


    @BindView(R.id.id_search_content_edt)
    EditText contentEdt;
    @BindView(R.id.id_search_del_img)
    ImageView delImg;

    @BindView(R.id.id_search_hot_recy)
    RecyclerView hotRecyView;   //热门搜索的列表视图
    HotAdapter hotAdapter;  //热门搜索的适配器
    @BindView(R.id.id_search_history_txt)
    TextView historyTxt;        //显示历史搜索的栏目

    @BindView(R.id.id_search_history_recy)
    RecyclerView recyView;      //搜索历史的列表视图
    HistorySearchAdapter historyAdapter;

    /**
     * The adapters hold these same list objects. showSuccess clears and refills them in place, so
     * the adapters see the new items after notifyDataSetChanged.
     */
    List<HotBean> hotBeanList = new ArrayList<>();
    List<HotBean> historyBeanList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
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
                // Whitespace-only text counts as empty. INVISIBLE hides the clear icon but keeps
                // its space in the layout.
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
                // Only the search action is consumed. Other actions return false and fall through
                // to default handling. The trimmed text is passed even when it is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(contentEdt);
                    openSearchResult(contentEdt.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard(contentEdt);
                // position indexes hotBeanList directly because the adapter was built over that
                // same list.
                openSearchResult(hotBeanList.get(position).getWord());
            }
        });
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                hideKeyboard(contentEdt);
                openSearchResult(historyBeanList.get(position).getWord());
            }
        });
    }

    @Override
    public void init() {
        setStatusBarBgColor(this, R.color.white);
        hotAdapter = new HotAdapter(hotBeanList);
        hotRecyView.setNestedScrollingEnabled(false);
        // Hot words use a flow layout with 20 spacing, and nested scrolling is off.
        hotRecyView.addItemDecoration(new SpaceItemDecoration(20));
        hotRecyView.setLayoutManager(new FlowLayoutManager());
        hotRecyView.setAdapter(hotAdapter);
        historyAdapter = new HistorySearchAdapter(historyBeanList);
        // History uses a vertical grid with two columns.
        recyView.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        recyView.setAdapter(historyAdapter);
        // The history header stays hidden until a history response with at least one entry
        // arrives.
        historyTxt.setVisibility(View.GONE);
    }


    @OnClick({R.id.id_search_del_img, R.id.id_search_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_search_back_img:
                finish();
                break;
            case R.id.id_search_del_img:
                contentEdt.setText("");
                break;
        }
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {
        // Two independent requests; their codes route each response to the right list in
        // showSuccess.
        mPresent.fectch(1, ClientBeanUtils.hotWords());
        mPresent.fectch(2, ClientBeanUtils.searchRecord());
    }

    @Override
    public void showSuccess(ClientSuccessResult result) throws Exception {
        if (result.requestCode == 1) {
            hotBeanList.clear();
            // The result is parsed into a list of HotBean items that replaces the previous
            // contents.
            List<HotBean> list = GsonUtils.getList(result.result, HotBean.class);
            hotBeanList.addAll(list);
            hotAdapter.notifyDataSetChanged();
        }
        if (result.requestCode == 2) {
            historyBeanList.clear();
            List<HotBean> list = GsonUtils.getList(result.result, HotBean.class);
            historyBeanList.addAll(list);
            historyAdapter.notifyDataSetChanged();
            // The history header is shown only when there is at least one record.
            if (historyBeanList.size() > 0) {
                historyTxt.setVisibility(View.VISIBLE);
            } else {
                historyTxt.setVisibility(View.GONE);
            }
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
    public void onDestroy() {
        super.onDestroy();

    }

    public static void open(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * The keyboard is closed through the view's window token, so the view must be attached to a
     * window.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * This screen finishes after opening the results, so Back from the results skips it.
     */
    private void openSearchResult(String content) {
        SearchResultActivity.open(mContext, content);
        finish();
    }
}
