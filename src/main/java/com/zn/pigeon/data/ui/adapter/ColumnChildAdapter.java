/*
 * Renders ColumnChildBean labels with a check mark. In selectable mode, a tap toggles the bean's
 * check flag and posts an EventBusCarrier of type select_column, holding that bean, on the default
 * EventBus. The mark is shown only when the mode is selectable and the bean is checked.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.ColumnChildBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ColumnChildAdapter extends BaseQuickAdapter<ColumnChildBean, BaseViewHolder> {

    /**
     * Fixed per instance by the constructor. 1 enables selection, and any other value shows no
     * marks and ignores taps.
     */
    private int type = 0;//0--无操作 1--可以选择

    public ColumnChildAdapter(@Nullable List<ColumnChildBean> data, int type) {
        super(R.layout.adapter_love_child_item, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ColumnChildBean item) {
        TextView titleTxt = holder.getView(R.id.id_adapter_love_child_title_txt);
        ImageView checkImg = holder.getView(R.id.id_adapter_love_child_check_img);

        titleTxt.setText(item.getLabelValue());

        // For example, type 1 with a checked bean shows the mark, while type 0 hides it even for a
        // checked bean. Every branch sets visibility, which recycled rows need.
        if (type == 1) {
            if (item.isCheck()) {
                checkImg.setVisibility(View.VISIBLE);
            } else {
                checkImg.setVisibility(View.GONE);
            }
        } else {
            checkImg.setVisibility(View.GONE);
        }

        titleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // Only the bean's flag changes here. This adapter does not rebind the row, so
                    // the mark changes only on a later rebind.
                    item.setCheck(!item.isCheck());
                    EventBusCarrier carrier = new EventBusCarrier();
                    carrier.setEventType("select_column");
                    carrier.setObject(item);
                    EventBus.getDefault().post(carrier);
                }
            }
        });
    }
}
