/*
 * Lists LabelBean items as tappable labels, each prefixed with a plus sign. In selectable mode, a
 * tap posts an EventBusCarrier of type select_policy, holding the tapped bean, on the default
 * EventBus. In the default mode, taps do nothing.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.LabelBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllPolicyAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    /**
     * 0 ignores taps and 1 posts a selection event. Any other value behaves like 0.
     */
    private int type = 0;//0--无操作 1--可选择

    public AllPolicyAdapter(@Nullable List<LabelBean> data) {
        super(R.layout.adapter_all_policy_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LabelBean item) {
        TextView titleTxt = holder.getView(R.id.id_adapter_all_policy_title_txt);
        // For example, a column value of Tax is shown as +Tax.
        titleTxt.setText("+" + item.getColumnValue());
        titleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read when the tap happens, not when the row is bound, so a later setType
                // also affects rows that are already showing.
                if (type == 1) {
                    EventBusCarrier carrier = new EventBusCarrier();
                    carrier.setEventType("select_policy");
                    carrier.setObject(item);
                    EventBus.getDefault().post(carrier);
                }
            }
        });
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
