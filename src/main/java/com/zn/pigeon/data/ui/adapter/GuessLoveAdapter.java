/*
 * Shows each label group as a title above a nested list of its labels. The nested list is laid out
 * by a flow layout manager, and GuessLoveChildAdapter draws each label. Every bind builds a fresh
 * child adapter and layout manager for the row's nested list.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.GuessLoveBean;
import com.zn.pigeon.data.ui.view.FlowLayoutManager;
import com.zn.pigeon.data.ui.view.SpaceItemDecoration;

import java.util.List;

public class GuessLoveAdapter extends BaseQuickAdapter<GuessLoveBean, BaseViewHolder> {
    public GuessLoveAdapter(@Nullable List<GuessLoveBean> data) {
        super(R.layout.adapter_love_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GuessLoveBean item) {
        TextView title = helper.getView(R.id.id_adapter_love_sub_txt);
        RecyclerView recyclerView = helper.getView(R.id.id_adapter_love_recy);
        title.setText(item.getLabelTypeName());
        // A new child adapter is made on each bind, so a recycled row never keeps the previous
        // group's labels.
        GuessLoveChildAdapter adapter = new GuessLoveChildAdapter(item.getLabelList());
        // Turning off nested scrolling leaves all scrolling to the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        // A reused row's nested list already has its spacing
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        }
        recyclerView.setLayoutManager(new FlowLayoutManager());
        recyclerView.setAdapter(adapter);
    }
}
