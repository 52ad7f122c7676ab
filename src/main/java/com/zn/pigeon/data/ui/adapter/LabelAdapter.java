/*
 * Binds each label entry of a policy to a text chip. When the adapter is created with type 1,
 * every chip gets its own mutated copy of the shape_corner_gray drawable, filled with one fixed
 * colour, and its text is set to that same colour. Any other type leaves the layout's default
 * look.
 */
package com.zn.pigeon.data.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.PolicyBean;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<PolicyBean.LabelEntity, BaseViewHolder> {
    /**
     * The type is fixed at construction, so every row of one adapter takes the same branch in
     * convert.
     */
    int type = 0;

    public LabelAdapter(@Nullable List<PolicyBean.LabelEntity> data, int type) {
        super(R.layout.adapter_label_item, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PolicyBean.LabelEntity item) {
        TextView text = helper.getView(R.id.id_adapter_label_txt);
        text.setText(item.getLabel());
        if (type == 1) {
            GradientDrawable gd = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_corner_gray).mutate();
            int color = Color.parseColor("#3A71CE");
            gd.setColor(color);
            text.setBackgroundDrawable(gd);
            text.setTextColor(color);
        }

    }
}
