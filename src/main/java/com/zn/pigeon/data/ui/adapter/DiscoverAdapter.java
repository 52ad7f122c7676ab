/*
 * Inflates adapter_discover_item for each DiscoverBean but sets nothing from the bean, so every
 * row shows the layout exactly as it is defined.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.DiscoverBean;

import java.util.List;

public class DiscoverAdapter extends BaseQuickAdapter<DiscoverBean, BaseViewHolder> {

    public DiscoverAdapter(@Nullable List<DiscoverBean> data) {
        super(R.layout.adapter_discover_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DiscoverBean bean) {
    }
}
