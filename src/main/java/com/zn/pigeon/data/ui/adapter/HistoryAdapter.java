/*
 * Binds each history entry to a row showing its title and submission time, plus a type label that
 * is the same fixed text on every row.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.HistoryBean;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {
    public HistoryAdapter(@Nullable List<HistoryBean> data) {
        super(R.layout.adapter_history_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HistoryBean item) {
        helper.setText(R.id.id_adapter_history_title_txt, item.getOrgservicesTitle());
        // The type column is not read from the bean; every entry gets this constant.
        helper.setText(R.id.id_adapter_history_type_txt, "专业服务");
        helper.setText(R.id.id_adapter_history_time_txt, item.getSubTime());
    }
}
