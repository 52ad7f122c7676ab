/*
 * Binds service orders into rows whose badge color, button labels, countdown text and tap actions
 * depend on the order state: 0 awaits acceptance, 3 awaits completion, and any other value is
 * treated as finished. The state read at bind time is captured by the button listeners, so each
 * button dispatches to the OnClickListener method matching the label it was given. Wait times are
 * second counts formatted through TimeUtil.
 */
package com.zn.pigeon.data.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.ProcessOrderBean;
import com.zn.pigeon.data.util.TimeUtil;

import java.util.List;

public class ProcessOrderAdapter extends BaseQuickAdapter<ProcessOrderBean, BaseViewHolder> {


    public ProcessOrderAdapter(@Nullable List<ProcessOrderBean> data) {
        super(R.layout.adapter_process_order_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final ProcessOrderBean item) {
        LinearLayout layoutDetail = helper.getView(R.id.id_adapter_process_order_detail_layout);
        final TextView tipTxt = helper.getView(R.id.id_adapter_process_order_tip_txt);
        final TextView statusTxt = helper.getView(R.id.id_adapter_process_order_status_txt);
        statusTxt.setText(item.getStateStr());
        ImageView imageViewPhoto = helper.getView(R.id.id_adapter_process_order_photo);
        helper.setText(R.id.id_adapter_process_order_title_txt, item.getServiceName());
        helper.setText(R.id.id_adapter_process_order_area_txt, item.getCoverageArea());
        helper.setText(R.id.id_adapter_process_order_server_txt, item.getServiceEName());
        helper.setText(R.id.id_adapter_process_order_time_txt, item.getApplyTime());
        final TextView txtTimeFlag = helper.getView(R.id.id_adapter_process_order_time_flag_txt);//倒计时显示标志
        final TextView txtFirst = helper.getView(R.id.id_adapter_process_order_first_txt);
        final TextView txtSecond = helper.getView(R.id.id_adapter_process_order_second_txt);

        // Captured as final so the click handlers below act on the state this row was bound with.
        final int state = item.getState();
        // Rows are reused: reset what only some states set
        txtSecond.setVisibility(View.VISIBLE);
        txtTimeFlag.setText("");

        // The badge uses a mutated copy of the shared background so its stroke color stays local
        // to this view.
        if (state == 0) {//待受理
            GradientDrawable myGrad = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
            int color = Color.parseColor("#FF7800");
            myGrad.setStroke(1, color);
            statusTxt.setBackgroundDrawable(myGrad);
            statusTxt.setTextColor(color);

            txtFirst.setText("拒绝订单");
            txtSecond.setText("受理订单");
            tipTxt.setVisibility(View.VISIBLE);
            txtTimeFlag.setVisibility(View.VISIBLE);
            // With no wait time, both the tip and the countdown label are hidden.
            if (!TextUtils.isEmpty(item.getWaitConfirmTime())) {
                // WaitConfirmTime is a decimal string treated as seconds and scaled to
                // milliseconds. The long literal makes the multiply run in long so the product can't
                // overflow int; for example, 3,000,000 s gives 3,000,000,000 ms, which is beyond
                // int range. A non-numeric string throws NumberFormatException.
                long time = Integer.parseInt(item.getWaitConfirmTime()) * 1000L;
                tipTxt.setText("请在" + TimeUtil.formatTime(time) + "之内接单");
                txtTimeFlag.setText("倒计时" + TimeUtil.formatTime(time));
            } else {
                tipTxt.setVisibility(View.GONE);
                txtTimeFlag.setVisibility(View.GONE);
            }
        } else if (state == 3) {//待完成
            GradientDrawable myGrad = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
            int color = Color.parseColor("#2475EE");
            myGrad.setStroke(1, color);
            statusTxt.setBackgroundDrawable(myGrad);
            statusTxt.setTextColor(color);
            txtFirst.setText("取消订单");
            txtSecond.setText("更新进度");
            // State 3 hides the tip and shows how long the order has waited, using the same
            // seconds-to-milliseconds conversion as state 0.
            tipTxt.setVisibility(View.GONE);
            txtTimeFlag.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getWaitConfirmTime())) {
                long time = Integer.parseInt(item.getWaitConfirmTime()) * 1000L;
                txtTimeFlag.setText("等待超过" + TimeUtil.formatTime(time));
            } else {
                txtTimeFlag.setVisibility(View.GONE);
            }
        } else {
            GradientDrawable myGrad = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
            int color = Color.parseColor("#43A854");
            myGrad.setStroke(1, color);
            statusTxt.setBackgroundDrawable(myGrad);
            statusTxt.setTextColor(color);
            // Finished orders keep one button, which opens details. The countdown label stays
            // visible but was cleared to "" above, so it shows no text.
            txtFirst.setText("查看详情");
            txtSecond.setVisibility(View.GONE);
            tipTxt.setVisibility(View.GONE);
            txtTimeFlag.setVisibility(View.VISIBLE);
        }

        layoutDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detail(item);
            }
        });

        // Dispatch mirrors the labels set above: reject in state 0, cancel in state 3, detail
        // otherwise.
        txtFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0) {//待受理
                    listener.reject(item);
                } else if (state == 3) {//待完成
                    listener.cancel(item);
                } else {
                    listener.detail(item);
                }
            }
        });

        // In any state other than 0 or 3 this button is hidden and its handler does nothing.
        txtSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0) {//待受理
                    listener.accept(item);
                } else if (state == 3) {//待完成
                    listener.progress(item);
                }
            }
        });

    }

    public interface OnClickListener {
        void detail(ProcessOrderBean item);//查看详情

        void reject(ProcessOrderBean item);//拒绝订单

        void accept(ProcessOrderBean item);//受理订单

        void progress(ProcessOrderBean item);//更新进度

        void cancel(ProcessOrderBean item);//取消订单
    }

    /**
     * Read at tap time, so it must be set before the first tap on any row.
     */
    OnClickListener listener;


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
