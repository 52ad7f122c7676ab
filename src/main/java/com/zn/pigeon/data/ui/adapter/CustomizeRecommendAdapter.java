/*
 * Shows each CustomizeRecommendBean as an image, loaded with Picasso from its file URL, together
 * with its title and profile text.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.CustomizeRecommendBean;

import java.util.List;

public class CustomizeRecommendAdapter extends BaseQuickAdapter<CustomizeRecommendBean,BaseViewHolder>{

    public CustomizeRecommendAdapter(@Nullable List<CustomizeRecommendBean> data) {
        super(R.layout.adapter_recomend_item, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomizeRecommendBean bean) {
        ImageView  imgPhoto=holder.getView(R.id.img_recommend_photo);
        // The launcher icon is shown while the image loads and stays if loading fails. into
        // replaces any earlier request on the same recycled ImageView.
        Picasso.with(mContext).load(bean.getFileUrl()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(imgPhoto);

        holder.setText(R.id.tv_title,bean.getOrgservicesTitle());
        holder.setText(R.id.tv_explain,bean.getOrgservicesProfile());

    }
}
