/*
 * Draws each selectable label with a check icon that follows the bean's check flag, and flips that
 * flag on tap. The flag is stored on the bean itself, so a recycled row redraws the correct state.
 * Each tap posts the changed bean on the default EventBus.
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

public class GuessLoveChildAdapter extends BaseQuickAdapter<GuessLoveChildBean, BaseViewHolder> {
    public GuessLoveChildAdapter(@Nullable List<GuessLoveChildBean> data) {
        super(R.layout.adapter_love_child_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GuessLoveChildBean item) {
        TextView text = helper.getView(R.id.id_adapter_love_child_title_txt);
        ImageView img = helper.getView(R.id.id_adapter_love_child_check_img);
        text.setText(item.getLabelValue());
        // Both states are set explicitly because the row view may be reused from a label that was
        // checked.
        if (item.isCheck()) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so that the icon and the posted bean both show the new
                // state; for example, an unchecked label becomes checked, shows its icon and is
                // posted with check set to true.
                item.setCheck(!item.isCheck());
                if (item.isCheck()) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
                // Listeners for the "click_guess_love" event type receive the same bean instance
                // that the list holds.
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("click_guess_love");
                carrier.setObject(item);
                EventBus.getDefault().post(carrier);
            }
        });
    }
}
