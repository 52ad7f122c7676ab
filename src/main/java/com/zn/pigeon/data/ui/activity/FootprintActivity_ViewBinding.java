/*
 * Wires the footprint screen's views to its fields and routes clicks on the back image to
 * `onViewClicked`. The constructor looks up each required view by id under `source` and assigns it
 * to the activity, then attaches a debounced listener. `unbind` clears the fields and detaches the
 * listener, and it may run only once.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.view.PullRefreshView;

public class FootprintActivity_ViewBinding implements Unbinder {
  private FootprintActivity target;

  /**
   * Holds the back image so `unbind` can detach its listener later.
   */
  private View view2131231119;

  @UiThread
  public FootprintActivity_ViewBinding(FootprintActivity target) {
    // With no source given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintActivity_ViewBinding(final FootprintActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws if the id is missing or the view has the wrong type,
    // so a layout mismatch fails here at bind time.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    view2131231119 = view;
    // The debouncing listener drops rapid repeat clicks before calling `onViewClicked`.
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
    FootprintActivity target = this.target;
    // A second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.mRefresh = null;
    target.recyView = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
