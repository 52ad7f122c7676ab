/*
 * Connects PolicyRelationFragment's recy field to the RecyclerView with id id_recy in the inflated
 * layout, throwing if the view is missing or has the wrong type; unbind sets the field back to
 * null.
 */
package com.zn.pigeon.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class PolicyRelationFragment_ViewBinding implements Unbinder {
  private PolicyRelationFragment target;

  @UiThread
  public PolicyRelationFragment_ViewBinding(PolicyRelationFragment target, View source) {
    this.target = target;

    target.recy = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyRelationFragment target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
  }
}
