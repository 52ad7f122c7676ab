/*
 * Shows each search-history bean's word in a single text view from the adapter_search_hostory_item
 * layout, reading the same view id that HotAdapter uses.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.HotBean;

import java.util.List;

public class HistorySearchAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> {
    public HistorySearchAdapter(@Nullable List<HotBean> data) {
        super(R.layout.adapter_search_hostory_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotBean item) {
        TextView text = helper.getView(R.id.id_adapter_hot_title_txt);
        text.setText(item.getWord());
    }
}
