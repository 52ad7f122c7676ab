/*
 * Shows one section per ColumnBean: its label type name, then a nested flow-laid list of its
 * labels rendered by ColumnChildAdapter. The adapter's type is passed to every child adapter it
 * creates. setType therefore switches all sections between plain display and selectable mode on
 * the next rebind.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.ColumnBean;
import com.zn.pigeon.data.ui.view.FlowLayoutManager;
import com.zn.pigeon.data.ui.view.SpaceItemDecoration;

import java.util.List;

public class ColumnAdapter extends BaseQuickAdapter<ColumnBean, BaseViewHolder> {

    private int type = 0;//0--无操作 1--选择

    public ColumnAdapter(@Nullable List<ColumnBean> data) {
        super(R.layout.adapter_column_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ColumnBean bean) {
        TextView explainTxt = holder.getView(R.id.id_adapter_column_explain_txt);
        explainTxt.setText(bean.getLabelTypeName());

        RecyclerView recyclerView = holder.getView(R.id.id_adapter_column_recy);
        // A new child adapter and a new layout manager are made on every bind, so each child
        // always carries the current type.
        ColumnChildAdapter adapter = new ColumnChildAdapter(bean.getLabelList(), type);
        // Nested scrolling is turned off, so the inner list does not scroll on its own inside the
        // outer one.
        recyclerView.setNestedScrollingEnabled(false);
        // Spacing decorations are added only while isFresh is false. Calling setFresh(true) stops
        // new ones from being added on later binds.
        if (!isFresh) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(5));
        }
        FlowLayoutManager manager = new FlowLayoutManager();

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    boolean isFresh = false;
    /**
     * Takes effect only for rows bound afterwards, because it triggers no refresh itself.
     */
    public void setFresh(boolean isFresh){
        this.isFresh = isFresh;
    }
}
