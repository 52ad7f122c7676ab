/*
 * Binds PolicyRelationBean rows into the shared adapter_high_item layout; BaseQuickAdapter calls
 * convert for each row it shows.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.PolicyRelationBean;
import com.zn.pigeon.data.util.ToolUtil;

import java.util.List;

/**
 * 相关政策：标题、发文单位、日期和阅读次数，不显示正文。点击整行由 OnItemClickListener 处理
 */
public class PolicyRelationAdapter extends BaseQuickAdapter<PolicyRelationBean, BaseViewHolder> {
    public PolicyRelationAdapter(@Nullable List<PolicyRelationBean> data) {
        super(R.layout.adapter_high_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PolicyRelationBean item) {
        // Title and author go through ToolUtil.stripHtml and then Html.fromHtml, so entities such
        // as &amp; show as their characters.
        helper.setText(R.id.tv_title, Html.fromHtml(ToolUtil.stripHtml(item.getTitle())));
        helper.setText(R.id.tv_unit, Html.fromHtml("发文单位：" + ToolUtil.stripHtml(item.getAuthor())));
        helper.setText(R.id.tv_date, item.getTime());
        // The bean has no body text, so the content view is hidden; GONE also removes its space,
        // so the row is shorter.
        helper.getView(R.id.tv_content).setVisibility(View.GONE);
        helper.setText(R.id.tv_look_number, item.getReadingCount());
    }
}
