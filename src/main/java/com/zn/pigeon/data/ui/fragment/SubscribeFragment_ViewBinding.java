/*
 * Connects SubscribeFragment's view fields to the views in its inflated layout and routes clicks
 * on the empty-panel button to onViewClicked; unbind undoes both. Every lookup is required, so a
 * layout missing any of these ids fails during construction, and the quoted field names appear in
 * the error message. The clickable view is kept in its own field so that unbind can remove its
 * listener.
 */
package com.zn.pigeon.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.view.PullRefreshView;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  private View view7f080061;

  @UiThread
  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", LinearLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'emptyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_add_txt, "field 'emptyAddTxt' and method 'onViewClicked'");
    target.emptyAddTxt = Utils.castView(view, R.id.empty_add_txt, "field 'emptyAddTxt'", TextView.class);
    view7f080061 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    // A second unbind throws instead of running again; clearing target first marks the bindings as
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.emptyImg = null;
    target.emptyTxt = null;
    target.emptyAddTxt = null;
    target.mRefresh = null;
    target.recyclerView = null;

    view7f080061.setOnClickListener(null);
    view7f080061 = null;
  }
}
