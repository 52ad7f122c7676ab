/*
 * Binds CollectBean items into rows and forwards taps on the collect icon, the share icon and the
 * detail area to a listener given through setListener. The type passed to the constructor picks
 * what is shown. Type 0 shows the collect icon in its checked or unchecked image, and type 1 hides
 * the icon. Both types hide the nested list and the content text. A collect tap flips the bean's
 * check flag and redraws that row before the listener is told.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.CollectBean;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {
    /**
     * Display mode, fixed at construction. Values other than 0 and 1 skip all the visibility
     * changes below.
     */
    int type;
     OnClickListener listener;

    /**
     * Callbacks for the three tappable parts of a row. Each callback receives the bound bean.
     */
    public interface OnClickListener{
        void detail(CollectBean item);
        void share(CollectBean item);
        void collect(CollectBean item);
    }
    public CollectAdapter(@Nullable List<CollectBean> data,int type) {
        super(R.layout.adapter_policy_item, data);
        this.type = type;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CollectBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.id_recy);
        // The author follows a fixed label and the whole string is parsed as HTML, so markup in
        // the author is rendered rather than shown as text.
        helper.setText(R.id.tv_unit, Html.fromHtml("发文单位："+item.getAuthor()));
        helper.setText(R.id.tv_date, item.getTime());
        TextView txt = helper.getView(R.id.tv_content);
        txt.setText(Html.fromHtml(item.getContentAfter() ));
        // An empty or null count and the literal string null are both rewritten to 0 on the bean
        // itself, so the change persists for later binds. For example, a count of null is shown as
        // 0.
        if(TextUtils.isEmpty(item.getReadingCount())){
            item.setReadingCount("0");
        }
        if("null".equals(item.getReadingCount())){
            item.setReadingCount("0");
        }
        helper.setText(R.id.tv_look_number, item.getReadingCount());

        ImageView  im_collect=helper.getView(R.id.im_collect),im_share=helper.getView(R.id.im_share);
        if(type==0){
            recyclerView.setVisibility(View.GONE);
            im_collect.setVisibility(View.VISIBLE);
            txt.setVisibility(View.GONE);
            if(item.isCheck()){
                im_collect.setImageResource(R.drawable.icon_collect_list_yes);
            }else {
                im_collect.setImageResource(R.drawable.icon_collect_list_no);
            }

        }else if(type==1){
            recyclerView.setVisibility(View.GONE);
            im_collect.setVisibility(View.GONE);//消失
            txt.setVisibility(View.GONE);
        }

        im_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before notifyItemChanged so the rebind picks the new icon.
                // It is also flipped before collect, so the listener sees the new state.
                item.setCheck(!item.isCheck());
                notifyItemChanged(helper.getPosition());
                listener.collect(item);
            }
        });
        im_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.share(item);
            }
        });

        // Detail taps are wired through the holder onto the layout_detail child, not onto a view
        // fetched here.
        helper.setOnClickListener(R.id.layout_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.detail(item);
            }
        });


    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
