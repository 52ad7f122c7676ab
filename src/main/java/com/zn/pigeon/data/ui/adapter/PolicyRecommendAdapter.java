/*
 * Binds PolicyRecommendBean items into recommendation cards using the same layout as
 * RecommendAdapter. Image URL, title and profile are read from each item's nested service content,
 * so every item needs non-null service content. Picasso loads the image and shows the default
 * service icon if loading fails.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.PolicyRecommendBean;

import java.util.List;

public class PolicyRecommendAdapter extends BaseQuickAdapter<PolicyRecommendBean, BaseViewHolder> {

    public PolicyRecommendAdapter(@Nullable List<PolicyRecommendBean> data) {
        super(R.layout.adapter_recomend_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PolicyRecommendBean item) {
        ImageView imageViewPhoto = helper.getView(R.id.img_recommend_photo);

        Picasso.with(mContext).load(item.getServiceContent().getFileUrl()).error(R.drawable.icon_service_default).into(imageViewPhoto);

        helper.setText(R.id.tv_title, item.getServiceContent().getOrgservicesTitle());
        helper.setText(R.id.tv_explain, item.getServiceContent().getOrgservicesProfile());
    }
}
