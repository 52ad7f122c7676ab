/*
 * Shows one row per CityBean with its region name and a next arrow. The arrow is hidden for level
 * 3 and shown for every other level.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.CityBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityAdapter(@Nullable List<CityBean> data) {
        super(R.layout.adapter_city_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CityBean bean) {
        holder.setText(R.id.id_adapter_city_txt, bean.getRegionName());
        ImageView nextImg = holder.getView(R.id.id_adapter_next_img);
        // Only level 3 hides the arrow, so a bean at level 2 keeps it. The else branch is still
        // needed because a recycled row may carry a hidden arrow from an earlier bean.
        if (bean.getLevel() == 3){
            nextImg.setVisibility(View.GONE);
        } else {
            nextImg.setVisibility(View.VISIBLE);
        }
    }
}
