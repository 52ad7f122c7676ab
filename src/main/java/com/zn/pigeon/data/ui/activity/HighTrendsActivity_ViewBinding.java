/*
 * Wires HighTrendsActivity to its layout. The constructor looks up each annotated view by id,
 * casts it to the field's type and stores it on the activity, then sets a click listener on the
 * back image that forwards to onViewClicked. unbind reverses this by clearing the activity's view
 * fields and the back image's listener, so the activity no longer holds those views.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.view.PullRefreshView;

public class HighTrendsActivity_ViewBinding implements Unbinder {
  private HighTrendsActivity target;

  private View view2131231119;

  @UiThread
  public HighTrendsActivity_ViewBinding(HighTrendsActivity target) {
    // When only the activity is given, lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighTrendsActivity_ViewBinding(final HighTrendsActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.recyViewOne = Utils.findRequiredViewAsType(source, R.id.id_recy_one, "field 'recyViewOne'", RecyclerView.class);
    target.recyViewTwo = Utils.findRequiredViewAsType(source, R.id.id_recy_two, "field 'recyViewTwo'", RecyclerView.class);
    target.oneImg = Utils.findRequiredViewAsType(source, R.id.im_recy_one, "field 'oneImg'", ImageView.class);
    target.twoImg = Utils.findRequiredViewAsType(source, R.id.im_recy_two, "field 'twoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    // The back image is kept in a field so unbind can remove its listener later.
    view2131231119 = view;
    // DebouncingOnClickListener drops taps that come too close together, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HighTrendsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.mRefresh = null;
    target.recyViewOne = null;
    target.recyViewTwo = null;
    target.oneImg = null;
    target.twoImg = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
