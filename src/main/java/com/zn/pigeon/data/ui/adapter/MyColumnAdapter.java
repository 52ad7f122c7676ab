/*
 * Draws a user's column labels as chips plus an add placeholder, and reports taps on the default
 * EventBus instead of through a callback. A bean whose label id is the string "-1" becomes the add
 * button. Any other bean shows its name and a close icon, which is visible only when type is not
 * 0. Calling setType switches between these two modes and rebinds every row.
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
import com.zn.pigeon.data.bean.MyColumnBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyColumnAdapter extends BaseQuickAdapter<MyColumnBean, BaseViewHolder> {

    /**
     * A value of 0 hides the close icon on label chips; any other value shows it.
     */
    private int type = 0;

    public MyColumnAdapter(@Nullable List<MyColumnBean> data) {
        super(R.layout.adapter_column_child_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyColumnBean item) {
        TextView text = helper.getView(R.id.id_adapter_column_child_title_txt);
        ImageView img = helper.getView(R.id.id_adapter_column_child_close_img);
        ImageView addImg = helper.getView(R.id.id_adapter_column_add_img);
        // The id is compared as a string, so only the exact text "-1" marks the placeholder.
        if ("-1".equals(item.getLabelId())) {
            // Both branches set every view's visibility, because a recycled placeholder row may
            // become a label row and the reverse.
            text.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            addImg.setVisibility(View.VISIBLE);
            addImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusCarrier carrier = new EventBusCarrier();
                    carrier.setEventType("add_column");
                    carrier.setObject(item);
                    EventBus.getDefault().post(carrier);
                }
            });
        } else {
            text.setText(item.getLabelName());
            text.setVisibility(View.VISIBLE);
            addImg.setVisibility(View.GONE);
            if (type == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
            }
            // The listener is attached even while the icon is gone in mode 0; a GONE view takes no
            // taps, so it only fires after setType makes the icon visible.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBusCarrier carrier = new EventBusCarrier();
                    carrier.setEventType("delete_column");
                    carrier.setObject(item);
                    EventBus.getDefault().post(carrier);
                }
            });
        }


    }

    public void setType(int type) {
        this.type = type;
        // A full rebind is needed because type is read only inside convert.
        this.notifyDataSetChanged();
    }
}
