/*
 * Binds RecommendBean items into cards with an image, title and introduction. Picasso loads the
 * file URL into the image view and shows the default service icon both while loading and on
 * failure, so a reused card shows that icon rather than the previous picture until the new one
 * arrives.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.RecommendBean;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    public RecommendAdapter(@Nullable List<RecommendBean> data) {
        super(R.layout.adapter_recomend_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendBean item) {
        ImageView imageViewPhoto = helper.getView(R.id.img_recommend_photo);

        Picasso.with(mContext).load(item.getFileUrl()).error(R.drawable.icon_service_default).placeholder(R.drawable.icon_service_default).into(imageViewPhoto);

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_explain, item.getIntroduction());
    }
}
