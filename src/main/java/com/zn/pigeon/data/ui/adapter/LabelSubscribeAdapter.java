/*
 * Shows plain label strings as chips. Each chip gets a mutated copy of the solid_line_bg_orange
 * drawable, and its outline and its text are both set to one fixed colour.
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

import java.util.List;

public class LabelSubscribeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LabelSubscribeAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_label_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String label) {
        TextView text = helper.getView(R.id.id_adapter_label_txt);
        // mutate() keeps the stroke change on this chip alone, instead of on every view that uses
        // the resource.
        GradientDrawable gd = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
        int color = Color.parseColor("#3870CD");
        gd.setStroke(1, color);
        text.setBackgroundDrawable(gd);
        text.setTextColor(color);
        text.setText(label);
    }
}
