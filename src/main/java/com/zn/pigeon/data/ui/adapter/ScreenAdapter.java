/*
 * Binds ScreenBean filter options into selectable rows that use the adapter_love_child_item
 * layout. The title shows the facet text, and a check image mirrors the bean's isCheck flag.
 * Tapping the title flips that flag, updates the check image directly without a rebind, and posts
 * an EventBusCarrier of type "click_screen_select" carrying the bean on the default EventBus.
 * Subscribers therefore receive the already-toggled item and can read its new state from it.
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
import com.zn.pigeon.data.bean.ScreenBean;
import com.zn.pigeon.data.bean.event.EventBusCarrier;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScreenAdapter extends BaseQuickAdapter<ScreenBean, BaseViewHolder> {

    public ScreenAdapter(@Nullable List<ScreenBean> data) {
        super(R.layout.adapter_love_child_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ScreenBean item) {
        final TextView txtTitle = helper.getView(R.id.id_adapter_love_child_title_txt);
        final ImageView imgCheck = helper.getView(R.id.id_adapter_love_child_check_img);
        txtTitle.setText(item.getFaceting());

        if(item.isCheck()){
            imgCheck.setVisibility(View.VISIBLE);
        }else{
            imgCheck.setVisibility(View.GONE);
        }

        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle changes the list element itself, so the next bind of this position
                // shows the new state.
                item.setCheck(!item.isCheck());
                if(item.isCheck()){
                    imgCheck.setVisibility(View.VISIBLE);
                }else{
                    imgCheck.setVisibility(View.GONE);
                }
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType("click_screen_select");
                carrier.setObject(item);
                EventBus.getDefault().post(carrier);
            }
        });
    }
}
