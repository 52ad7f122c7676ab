/*
 * Binds each policy item to a row with a title, an issuing-unit line, a date, HTML content and a
 * read count. Taps on the detail area go to the OnClickListener given through setListener. Missing
 * author and read-count values are written back to the bean in normalized form before they are
 * shown.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.PolicyBean;
import com.zn.pigeon.data.util.ToolUtil;

import java.util.List;

public class HighAdapter extends BaseQuickAdapter<PolicyBean, BaseViewHolder> {
    public HighAdapter(@Nullable List<PolicyBean> data) {
        super(R.layout.adapter_high_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PolicyBean item) {
        // The title goes through ToolUtil.stripHtml, and the result is then parsed as HTML for
        // display.
        helper.setText(R.id.tv_title, Html.fromHtml(ToolUtil.stripHtml(item.getTitle())));
        // An empty author, or the literal text "null", becomes an empty string, so the unit line
        // shows only its fixed prefix.
        if (TextUtils.isEmpty(item.getAuthor())) {
            item.setAuthor("");
        }
        if ("null".equals(item.getAuthor())) {
            item.setAuthor("");
        }
        helper.setText(R.id.tv_unit, Html.fromHtml("发文单位：" + item.getAuthor()));
        helper.setText(R.id.tv_date, item.getTime());
        TextView content = helper.getView(R.id.tv_content);
        if (!TextUtils.isEmpty(item.getContentAfter())) {
            content.setText(Html.fromHtml(item.getContentAfter()));
        } else {
            content.setText("");
        }
        // An empty read count, or the literal text "null", is stored and shown as "0".
        if (TextUtils.isEmpty(item.getReadingCount())) {
            item.setReadingCount("0");
        }
        if ("null".equals(item.getReadingCount())) {
            item.setReadingCount("0");
        }
        helper.setText(R.id.tv_look_number, item.getReadingCount());
        helper.setOnClickListener(R.id.layout_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detail(item);
            }
        });
    }

    /**
     * Callback supplied by the hosting screen to open an item's detail.
     */
    public interface OnClickListener {
        void detail(PolicyBean policyBean);
    }

    /**
     * Each row's click listener reads this field when the tap happens, not when the row is bound.
     */
    OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
