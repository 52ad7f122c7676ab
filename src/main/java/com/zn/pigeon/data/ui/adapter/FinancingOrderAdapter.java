/*
 * Binds each financing order to one row showing the product name, intended amount, creation date,
 * a status label and a product image. The status number sets the label's colour and decides
 * whether the loan amount and loan date rows appear: status 1 and 3 hide them, and every other
 * value fills them in and shows them. Each bind takes its own copy of the status background, so
 * the outline colour can differ from row to row.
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
import com.squareup.picasso.Picasso;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.FinancingOrderBean;
import com.zn.pigeon.data.util.TimeUtil;

import java.util.List;

public class FinancingOrderAdapter extends BaseQuickAdapter<FinancingOrderBean, BaseViewHolder> {
    public FinancingOrderAdapter(@Nullable List<FinancingOrderBean> data) {
        super(R.layout.adapter_financing_order_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FinancingOrderBean item) {
        helper.setText(R.id.id_adapter_financing_order_title_txt, item.getProductName());
        TextView statusTxt = helper.getView(R.id.id_adapter_financing_order_status_txt);
        ImageView photoImg = helper.getView(R.id.id_adapter_financing_order_photo_img);
        helper.setText(R.id.id_adapter_financing_order_money_txt, item.getIntentionAmount());
        // The creation time is turned into a string by appending "" and then formatted with a date
        // pattern; the update time on the loan row is handled the same way.
        helper.setText(R.id.id_adapter_financing_order_time_txt, TimeUtil.getStrTime(item.getCreateTime() + "", "yyyy-MM-dd"));
        LinearLayout layoutMoney = helper.getView(R.id.id_adapter_financing_order_loan_money_layout);
        TextView moneyTxt = helper.getView(R.id.id_adapter_financing_order_loan_money_txt);
        LinearLayout layoutTime = helper.getView(R.id.id_adapter_financing_order_loan_time_layout);
        TextView timeTxt = helper.getView(R.id.id_adapter_financing_order_loan_time_txt);
        statusTxt.setText(item.getStatusDesc());
        int status = item.getStatus();
        // mutate() gives this row its own drawable state, so the stroke set below does not change
        // the same background on other rows that load this resource.
        GradientDrawable gd = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
        // This default colour is kept for any status other than 1 or 3.
        int color = Color.parseColor("#23C733");
        if (status == 1) {
            color = Color.parseColor("#FF7800");
            layoutMoney.setVisibility(View.GONE);
            layoutTime.setVisibility(View.GONE);
        } else if (status == 3) {
            color = Color.parseColor("#EE2432");
            layoutMoney.setVisibility(View.GONE);
            layoutTime.setVisibility(View.GONE);
        } else {
            layoutMoney.setVisibility(View.VISIBLE);
            layoutTime.setVisibility(View.VISIBLE);
            moneyTxt.setText(item.getLoanAmount());
            timeTxt.setText(TimeUtil.getStrTime(item.getUpdateTime() + "", "yyyy-MM-dd"));
        }
        // The same colour goes to the 1-pixel outline and to the text, so the label's border and
        // wording always match.
        gd.setStroke(1, color);
        statusTxt.setBackgroundDrawable(gd);
        statusTxt.setTextColor(color);
        // Picasso shows the default image while the icon loads and again if the URL fails.
        Picasso.with(mContext).load(item.getProductIconUrl()).error(R.drawable.default_financing).placeholder(R.drawable.default_financing).into(photoImg);
    }
}
