/*
 * Binds service orders into list rows that show the provider, service name, instructions, apply
 * time and a coloured status badge. convert fills each row and picks the badge colour from the
 * order state. Taps on the detail area or the look link both go to the handler's detail method,
 * and taps on the contacts link go to callPhone. The handler comes from setListener and must be
 * set before a row is tapped.
 */
package com.zn.pigeon.data.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.ServiceOrderBean;

import java.util.List;

public class ServiceOrderAdapter extends BaseQuickAdapter<ServiceOrderBean, BaseViewHolder> {

    public ServiceOrderAdapter(@Nullable List<ServiceOrderBean> data) {
        super(R.layout.adapter_service_order_item, data);
    }

    OnClickListener listener;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ServiceOrderBean item) {
        // The status text comes from getStateStr, while the badge colour follows the numeric
        // getState, so the two are set separately.
        helper.setText(R.id.id_adapter_service_order_company_txt, item.getServiceEName());

        TextView statusTxt = helper.getView(R.id.id_adapter_service_order_status_txt);
        statusTxt.setText(item.getStateStr());

        ImageView photoImg = helper.getView(R.id.id_adapter_service_ordere_photo_img);

        helper.setText(R.id.id_adapter_service_order_title_txt, item.getServiceName());
        helper.setText(R.id.id_adapter_service_order_content_txt, item.getInstructions());
        helper.setText(R.id.id_adapter_service_order_time_txt, item.getApplyTime());
        // The money field is always blanked, so a reused row never keeps old text.
        helper.setText(R.id.id_adapter_service_order_money_txt, "");

        // Status badge: outline and text colour depend on the order state
        switch (item.getState()) {
            // State 0 gets an #FF7800 outline and text and state 3 gets #2475EE. Every other
            // state, including unknown ones, gets #43A854. Each uses a one-pixel stroke.
            case 0:
                // mutate gives this row its own copy of the drawable. Without it, drawables loaded
                // from the same resource share state, so a stroke set here would recolour badges
                // on other rows.
                GradientDrawable stateDrawable = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
                int stateColor = Color.parseColor("#FF7800");
                stateDrawable.setStroke(1, stateColor);
                statusTxt.setBackgroundDrawable(stateDrawable);
                statusTxt.setTextColor(stateColor);
                break;
            case 3:
                GradientDrawable stateDrawable2 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
                int stateColor2 = Color.parseColor("#2475EE");
                stateDrawable2.setStroke(1, stateColor2);
                statusTxt.setBackgroundDrawable(stateDrawable2);
                statusTxt.setTextColor(stateColor2);
                break;
            default:
                GradientDrawable stateDrawable3 = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
                int stateColor3 = Color.parseColor("#43A854");
                stateDrawable3.setStroke(1, stateColor3);
                statusTxt.setBackgroundDrawable(stateDrawable3);
                statusTxt.setTextColor(stateColor3);
                break;
        }

        LinearLayout detailLayout = helper.getView(R.id.id_adapter_service_order_detail_layout);
        TextView lookTxt = helper.getView(R.id.id_adapter_service_order_look_txt);
        TextView contactsTxt = helper.getView(R.id.id_adapter_service_order_contacts_txt);

        // The whole detail area and the look link lead to the same detail callback; only the
        // contacts link goes to callPhone.
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detail(item);
            }
        });

        lookTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detail(item);
            }
        });

        contactsTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.callPhone(item);
            }
        });
    }

    /**
     * Receives row taps. Both methods get the bean that was bound to the tapped row at bind time.
     */
    public interface OnClickListener {
        void detail(ServiceOrderBean item);
        void callPhone(ServiceOrderBean item);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
