/*
 * Connects PolicyRecommendFragment to its inflated layout. The constructor fills recy and gives
 * the service text view a click listener that calls onViewClicked, and unbind undoes both. The
 * clicked view is kept in view7f080130 so that unbind can remove its listener.
 */
package com.zn.pigeon.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class PolicyRecommendFragment_ViewBinding implements Unbinder {
  private PolicyRecommendFragment target;

  private View view7f080130;

  @UiThread
  public PolicyRecommendFragment_ViewBinding(final PolicyRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.recy = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_fragment_policy_service_txt, "method 'onViewClicked'");
    view7f080130 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyRecommendFragment target = this.target;
    // A second call to unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;

    view7f080130.setOnClickListener(null);
    view7f080130 = null;
  }
}
