/*
 * Binds NodeBean records into a vertical timeline of visit entries. Each row gets connector lines
 * above and below, a date and a time cut from one timestamp string, a contact name, a record text
 * and a status badge. The caller sets dataSize so convert can tell which row is last and drop its
 * lower connector. Rows are reused, so each connector's visibility is set in both branches.
 */
package com.zn.pigeon.data.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.NodeBean;

import java.util.List;

public class NodeEntityAdapter extends BaseQuickAdapter<NodeBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Must match the bound list length, because convert hides the bottom connector only at
     * position dataSize - 1. Left at 0, no position equals -1, so every row keeps its bottom line.
     */
    private int dataSize;//判断数据长度
    private String evaluateStatus;
    private String evaluate;

    public void setDataSize(int dataSize){
        this.dataSize = dataSize;
    }

    public NodeEntityAdapter(Context context, @Nullable List<NodeBean> data) {
        super(R.layout.adapter_node_item, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NodeBean item) {
        // Only the first row drops the top connector, so the timeline starts at the first entry.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.iv_line_top).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_line_top).setVisibility(View.VISIBLE);
        }
        if (helper.getLayoutPosition() == dataSize - 1) {
            helper.getView(R.id.iv_line_bottom).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_line_bottom).setVisibility(View.VISIBLE);
        }

        // The timestamp is split by fixed character positions: indices 0-9 go to the date view and
        // 11-18 go to the time view, skipping the character at index 10. For example, with a
        // 15-character string the date is set, then substring(11, 19) throws. The exception is
        // caught and printed, so the time view keeps its previous text.
        try {
            if (item.getVisit_time() != null) {
                helper.setText(R.id.tv_time, item.getVisit_time().substring(0, 10));
                helper.setText(R.id.id_view_process_date, item.getVisit_time().substring(11, 19));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null name or record leaves the view's current text in place rather than clearing it.
        if (item.getCustomer_linker_name() != null) {
            helper.setText(R.id.tv_title, item.getCustomer_linker_name());
        }

        if (item.getCommunicate_record() != null) {
            helper.setText(R.id.tv_content, item.getCommunicate_record());
        }

            TextView mTvStatus = helper.getView(R.id.tv_status);
            mTvStatus.setText(item.getStateStr());
            // Status "4" strokes the badge and colors its text with #23C733. Every other value,
            // including null, uses #FF7800. The shared background drawable is mutated first, so
            // changing its stroke here does not change other views built from the same resource.
            if ("1".equals(item.getStatus())) {
                GradientDrawable myGrad = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
                int color = Color.parseColor("#FF7800");
                myGrad.setStroke(1, color);
                mTvStatus.setBackgroundDrawable(myGrad);
                mTvStatus.setTextColor(color);
            } else if ("2".equals(item.getStatus())) {
                GradientDrawable myGrad = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
                int color = Color.parseColor("#FF7800");
                myGrad.setStroke(1, color);
                mTvStatus.setBackgroundDrawable(myGrad);
                mTvStatus.setTextColor(color);
            } else if ("3".equals(item.getStatus())) {
                GradientDrawable myGrad = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
                int color = Color.parseColor("#FF7800");
                myGrad.setStroke(1, color);
                mTvStatus.setBackgroundDrawable(myGrad);
                mTvStatus.setTextColor(color);
            } else if ("4".equals(item.getStatus())) {
                GradientDrawable myGrad = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
                int color = Color.parseColor("#23C733");
                myGrad.setStroke(1, color);
                mTvStatus.setBackgroundDrawable(myGrad);
                mTvStatus.setTextColor(color);
            } else {
                GradientDrawable myGrad = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.solid_line_bg_orange).mutate();
                int color = Color.parseColor("#FF7800");
                myGrad.setStroke(1, color);
                mTvStatus.setBackgroundDrawable(myGrad);
                mTvStatus.setTextColor(color);
            }
    }

    public void setEvaluateStatus(String status, String evaluate) {
        this.evaluateStatus = status;
        this.evaluate = evaluate;
    }
}
