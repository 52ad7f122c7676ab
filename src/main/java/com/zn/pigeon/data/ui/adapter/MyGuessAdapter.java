/*
 * Draws the user's chosen guess labels as chips, using the same layout as MyColumnAdapter, with a
 * numeric id of -1 marking an add placeholder. There is no mode switch, so every real label always
 * shows its close icon. Taps post "add_column" or "delete_column" on the default EventBus with the
 * bean attached. These are the same event types MyColumnAdapter posts, so one subscriber receives
 * both kinds of bean under each type.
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
import com.zn.pigeon.data.bean.GuessLoveChildBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyGuessAdapter extends BaseQuickAdapter<GuessLoveChildBean, BaseViewHolder> {
    public MyGuessAdapter(@Nullable List<GuessLoveChildBean> data) {
        super(R.layout.adapter_column_child_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GuessLoveChildBean item) {
        TextView text = helper.getView(R.id.id_adapter_column_child_title_txt);
        ImageView img = helper.getView(R.id.id_adapter_column_child_close_img);
        ImageView addImg = helper.getView(R.id.id_adapter_column_add_img);
        // The placeholder is found by its numeric id here, whereas MyColumnAdapter compares a
        // string label id.
        if (-1 == item.getId()) {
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
            text.setText(item.getLabelValue());
            text.setVisibility(View.VISIBLE);
            addImg.setVisibility(View.GONE);
            // The close icon is always shown for real labels, because this adapter has no type
            // field.
            img.setVisibility(View.VISIBLE);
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
}
