/*
 * Shows each shortcut bean as an icon and a name in a list row, with no click handling of its own.
 * convert sets both views from the bean on every bind.
 */
package com.zn.pigeon.data.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.bean.UsualBean;

import java.util.List;

public class UsualAdapter extends BaseQuickAdapter<UsualBean, BaseViewHolder>
{

	public UsualAdapter(@Nullable List<UsualBean> data) {
		super(R.layout.adapter_usual_item, data);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, UsualBean bean) {

		ImageView iconImg = helper.getView(R.id.id_adapter_usual_icon_img);
		TextView nameTxt = helper.getView(R.id.id_adapter_usual_name_txt);

		// getIcon is passed as a drawable resource id, so it must name an existing resource.
		iconImg.setImageResource(bean.getIcon());
		nameTxt.setText(bean.getName());
	}
}
