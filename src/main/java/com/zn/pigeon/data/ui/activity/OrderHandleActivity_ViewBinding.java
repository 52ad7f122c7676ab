/*
 * Connects OrderHandleActivity's three view fields and back-button handler to views found by id
 * under a root view. The title, indicator and pager go straight into the activity's fields, and
 * the back image only gets a debounced listener forwarding to onViewClicked, kept in
 * view2131231119. unbind nulls the fields and the listener, and it throws IllegalStateException if
 * called twice.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.view.MagicIndicatorView;

public class OrderHandleActivity_ViewBinding implements Unbinder {
  private OrderHandleActivity target;

  private View view2131231119;

  @UiThread
  public OrderHandleActivity_ViewBinding(OrderHandleActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHandleActivity_ViewBinding(final OrderHandleActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.magicView = Utils.findRequiredViewAsType(source, R.id.magic_view, "field 'magicView'", MagicIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The back image has no field on the activity; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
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
    OrderHandleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind fail the null check above.
    this.target = null;

    target.titleTxt = null;
    target.magicView = null;
    target.viewPager = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
