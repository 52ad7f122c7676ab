/*
 * Binds subscribed items into the same policy-list rows used for search results and adds a
 * horizontal strip of labels when an item has any. convert fills the title, author, date,
 * HTML-rendered content and reading count. It then rebuilds the label strip with a fresh
 * LabelSubscribeAdapter on every bind. Share and row taps go to the handler from setListener,
 * which must be set first; the collect icon is hidden.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.SubscribeBean;
import com.zn.pigeon.data.ui.view.SpaceItemDecoration;

import java.util.List;

public class SubscribeAdapter extends BaseQuickAdapter<SubscribeBean, BaseViewHolder> {

    public SubscribeAdapter(@Nullable List<SubscribeBean> data) {
        super(R.layout.adapter_policy_item, data);
    }

    OnClickListener listener;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SubscribeBean item) {
        // The title is set as plain text, unlike the content below, which is rendered from HTML.
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView labelRecycler = helper.getView(R.id.id_recy);
        helper.setText(R.id.tv_unit, Html.fromHtml("发文单位：" + item.getAuthor()));
        helper.setText(R.id.tv_date, item.getTime());
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(Html.fromHtml(item.getContent()));
        // Empty or literal "null" counts become "0" and are stored back in the bean.
        if (TextUtils.isEmpty(item.getReadingCount())) {
            item.setReadingCount("0");
        }
        if ("null".equals(item.getReadingCount())) {
            item.setReadingCount("0");
        }
        helper.setText(R.id.tv_look_number, item.getReadingCount());
        ImageView collectImageView = helper.getView(R.id.im_collect);
        ImageView shareImageView = helper.getView(R.id.im_share);
        collectImageView.setVisibility(View.GONE);

        // A null or empty label list hides the strip, so a reused row never shows another item's
        // labels.
        if(item.getLabelList()!=null && item.getLabelList().size() > 0){
            labelRecycler.setVisibility(View.VISIBLE);
            LabelSubscribeAdapter labelAdapter = new LabelSubscribeAdapter(item.getLabelList());
            // Nested scrolling is turned off so the inner strip does not take vertical scroll from
            // the outer list.
            labelRecycler.setNestedScrollingEnabled(false);
            // A reused row's label list already has its spacing
            if (labelRecycler.getItemDecorationCount() == 0) {
                labelRecycler.addItemDecoration(new SpaceItemDecoration(5));
            }
            // A new horizontal layout manager and a new adapter are set on each bind, replacing
            // whatever the reused row held.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            labelRecycler.setLayoutManager(linearLayoutManager);
            labelRecycler.setAdapter(labelAdapter);
        }else{
            labelRecycler.setVisibility(View.GONE);
        }
        collectImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.collect(item);
            }
        });
        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.share(item);
            }
        });
        helper.setOnClickListener(R.id.layout_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detail(item);
            }
        });
    }

    public interface OnClickListener {
        void collect(SubscribeBean item);

        void share(SubscribeBean item);

        void detail(SubscribeBean item);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
