/*
 * Wires HistoryActivity to its layout. It finds the title text, refresh view and list by id, casts
 * each to its field type and stores it on the activity, then forwards taps on the back image to
 * onViewClicked. unbind clears those fields and the back image's listener, and throws if the
 * bindings were already cleared.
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

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View view2131231119;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // When only the activity is given, lookups are made in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    // Held in a field so unbind can detach its listener.
    view2131231119 = view;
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
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.mRefresh = null;
    target.recyView = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
