/*
 * Binds PolicyBean documents into list rows and routes taps to an OnClickListener. convert fills
 * the title, issuing unit, date, summary and read count. It then applies two layers of visibility:
 * first by the item's own type, where "100" marks a high-level document with an inline icon in its
 * title, then by the adapter-wide mode given at construction. Mode 4 nests a flow-laid list of
 * labels in each row. An empty or literal "null" author or read count is rewritten on the bean
 * itself before display.
 */
package com.zn.pigeon.data.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.PolicyBean;
import com.zn.pigeon.data.ui.view.FlowLayoutManager;
import com.zn.pigeon.data.ui.view.SpaceItemDecoration;
import com.zn.pigeon.data.util.ToolUtil;

import java.util.List;

public class PolicyAdapter extends BaseQuickAdapter<PolicyBean, BaseViewHolder> {

    /**
     * Display mode fixed for the whole adapter. Mode 0 shows the collect icon as collected and
     * hides the summary. Modes 1 and 3 hide collect and labels, and mode 2 also hides the summary.
     * Mode 4 shows labels when there are any. Any other value leaves these views as the layout or
     * an earlier bind left them.
     */
    int type;


    public PolicyAdapter(@Nullable List<PolicyBean> data, int type) {
        super(R.layout.adapter_policy_item, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final PolicyBean item) {

        helper.setText(R.id.tv_title, Html.fromHtml(ToolUtil.stripHtml(item.getTitle())));
        final RecyclerView recyclerView = helper.getView(R.id.id_recy);
        // A literal "null" string is treated like an empty one, and both become "", so the unit
        // line shows only its prefix. The bean is changed in place, so later readers of the same
        // item also see "".
        if (TextUtils.isEmpty(item.getAuthor())) {
            item.setAuthor("");
        }
        if ("null".equals(item.getAuthor())) {
            item.setAuthor("");
        }
        helper.setText(R.id.tv_unit, Html.fromHtml("发文单位：" + item.getAuthor()));

        TextView tvDate = helper.getView(R.id.tv_date);
        tvDate.setText(item.getTime());

        TextView tvContent = helper.getView(R.id.tv_content);
        if (!TextUtils.isEmpty(item.getContentAfter())) {
            tvContent.setText(Html.fromHtml(item.getContentAfter()));
        } else {
            tvContent.setText("");
        }


        // The read count gets the same normalization, becoming "0". For example, "" and "null"
        // both display as 0.
        if (TextUtils.isEmpty(item.getReadingCount())) {
            item.setReadingCount("0");
        }


        if ("null".equals(item.getReadingCount())) {
            item.setReadingCount("0");
        }


        final LinearLayout layoutLookNumber = helper.getView(R.id.layout_look_number);
        helper.setText(R.id.tv_look_number, item.getReadingCount());


        ImageView imCollect = helper.getView(R.id.im_collect);
        ImageView imShare = helper.getView(R.id.im_share);
        TextView tvTop = helper.getView(R.id.tv_top);
        ImageView imHight = helper.getView(R.id.im_high_level);

        // This runs before the type block, which can hide more views. A reused row of an ordinary
        // policy gets share, date, content and the look count back and loses the high-level icon.
        if ("100".equals(item.getType())) {//判断是不是高级别文件
            imShare.setVisibility(View.GONE);
            tvTop.setVisibility(View.GONE);
            tvDate.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            layoutLookNumber.setVisibility(View.GONE);
            imHight.setVisibility(View.VISIBLE);
            // The title is rebuilt as an img tag whose src is the drawable's resource id as a
            // decimal string, then four spaces and the stripped title. The ImageGetter below
            // receives that src string back.
            helper.setText(R.id.tv_title, Html.fromHtml("<img src='" + R.drawable.icon_high_level + "'>" + "    " + ToolUtil.stripHtml(item.getTitle()), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String s) {
                    // Parses back the id written into src. Bounds are set to the intrinsic size
                    // because a drawable with empty bounds draws nothing inside the span.
                    int resId = Integer.parseInt(s);

                    Drawable drawable = mContext.getResources().getDrawable(resId, null);

                    drawable.setBounds(0, 0,
                            drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null));
            // High-level rows drop the unit prefix and show author and time on one line, in place
            // of the date view hidden above.
            helper.setText(R.id.tv_unit, Html.fromHtml(ToolUtil.stripHtml(item.getAuthor()) + "    " + item.getTime()));
        } else {
            imShare.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            layoutLookNumber.setVisibility(View.VISIBLE);
            imHight.setVisibility(View.GONE);
        }

        if (type == 0) {
            recyclerView.setVisibility(View.GONE);
            imCollect.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            imCollect.setImageResource(R.drawable.icon_collect_list_yes);
        } else if (type == 1) {
            recyclerView.setVisibility(View.GONE);
            imCollect.setVisibility(View.GONE);
        } else if (type == 2) {
            recyclerView.setVisibility(View.GONE);
            imCollect.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
        } else if (type == 3) {
            recyclerView.setVisibility(View.GONE);
            imCollect.setVisibility(View.GONE);
        } else if (type == 4) {
            imCollect.setVisibility(View.GONE);
            if (item.getLabel() != null && item.getLabel().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // A new LabelAdapter and FlowLayoutManager are set on every bind, replacing those
                // left from the row's previous item.
                LabelAdapter adapter = new LabelAdapter(item.getLabel(), 1);
                recyclerView.setNestedScrollingEnabled(false);//禁止滑动
                // A reused row's label list already has its spacing
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpaceItemDecoration(5));
                }
                recyclerView.setLayoutManager(new FlowLayoutManager());
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        // Listeners are recreated on each bind so they capture the current item. The listener
        // field is read at tap time, so setListener may follow binding as long as it precedes the
        // first tap.
        imCollect.setOnClickListener(new View.OnClickListener() {//收藏点击事件
            @Override
            public void onClick(View v) {
                listener.collect(item);
            }
        });

        imShare.setOnClickListener(new View.OnClickListener() {//分享点击事件
            @Override
            public void onClick(View v) {
                listener.share(item);
            }
        });

        helper.setOnClickListener(R.id.layout_detail, new View.OnClickListener() {//点击条目事件
            @Override
            public void onClick(View v) {
                listener.detail(item);
            }
        });

        // Reachable only through the high-level icon, which the type block above makes visible
        // just for type "100" items.
        helper.setOnClickListener(R.id.im_high_level, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.highLevel(item);
            }
        });
    }

    public interface OnClickListener {
        void collect(PolicyBean item);

        void share(PolicyBean item);

        void detail(PolicyBean item);

        void highLevel(PolicyBean item);
    }

    OnClickListener listener;


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
