/*
 * Shows each hot bean's word as the only text of a row from the adapter_hot_item layout; the
 * adapter sets no click handling of its own.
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

public class HotAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> {
    public HotAdapter(@Nullable List<HotBean> data) {
        super(R.layout.adapter_hot_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotBean item) {
        TextView text = helper.getView(R.id.id_adapter_hot_title_txt);
        text.setText(item.getWord());
    }
}
