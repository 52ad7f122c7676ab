/*
 * Shows a user's policy labels as chips that can be dragged into a new order, acting as the
 * OnMoveAndSwipedListener for a drag helper. The type field toggles each chip's close icon.
 * Tapping that icon posts "delete_policy" with the bean on the default EventBus. onItemMove
 * reorders the backing list in place.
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
import com.zn.pigeon.data.bean.LabelBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;
import com.zn.pigeon.data.ui.view.OnMoveAndSwipedListener;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> implements OnMoveAndSwipedListener {
    /**
     * A value of 0 hides the close icons; any other value shows them.
     */
    private int type = 0;

    public MyLabelAdapter(@Nullable List<LabelBean> data) {
        super(R.layout.adapter_my_lable_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LabelBean item) {
        TextView text = helper.getView(R.id.id_adapter_column_child_title_txt);
        ImageView img = helper.getView(R.id.id_adapter_column_child_close_img);
        text.setText(item.getColumnValue());
        if (type == 0) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("delete_policy");
                carrier.setObject(item);
                EventBus.getDefault().post(carrier);
            }
        });
    }

    /**
     * Every row is rebound because convert reads type.
     */
    public void setType(int type) {
        this.type = type;
        this.notifyDataSetChanged();
    }

    /**
     * Shifts the dragged item one slot at a time, so the items in between keep their relative
     * order. For src 1 and target 4, the swaps are (1,2), (2,3) and (3,4): the dragged item ends
     * at index 4, and the items that were at 2 to 4 each move back one index. Returning true
     * accepts the move.
     */
    @Override
    public boolean onItemMove(int srcPosition, int targetPosition) {
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else if (srcPosition > targetPosition) {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(srcPosition, targetPosition);
        // Rebinds every row from the lower position through the higher one; for positions 1 and 4,
        // that is 4 rows starting at 1.
        notifyItemRangeChanged(Math.min(srcPosition, targetPosition), Math.abs(srcPosition - targetPosition) + 1);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
