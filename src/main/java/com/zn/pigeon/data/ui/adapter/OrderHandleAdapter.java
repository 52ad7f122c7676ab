/*
 * Connects a list of OrderHandleBean items to the adapter_order_handle_item layout.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.OrderHandleBean;

import java.util.List;

public class OrderHandleAdapter extends BaseQuickAdapter<OrderHandleBean, BaseViewHolder> {

    public OrderHandleAdapter(@Nullable List<OrderHandleBean> data) {
        super(R.layout.adapter_order_handle_item, data);
    }

    /**
     * Sets nothing, so every row shows the layout's inflated defaults whatever its item holds.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderHandleBean item) {

    }
}
