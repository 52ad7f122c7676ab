/*
 * Connects ServiceOrderActivity to its layout. It finds the title TextView, the MagicIndicatorView
 * and the ViewPager by id and stores them in the activity's fields, and it sends back-button
 * clicks to onViewClicked(). unbind() clears those fields and the listener.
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

public class ServiceOrderActivity_ViewBinding implements Unbinder {
  private ServiceOrderActivity target;

  private View view2131231119;

  @UiThread
  public ServiceOrderActivity_ViewBinding(ServiceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderActivity_ViewBinding(final ServiceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    // A missing view, or a view of another type, throws IllegalStateException here naming the
    // quoted field.
    target.magicView = Utils.findRequiredViewAsType(source, R.id.magic_view, "field 'magicView'", MagicIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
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
    ServiceOrderActivity target = this.target;
    // target is nulled on the first call, so calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.magicView = null;
    target.viewPager = null;

    // Detaching the listener removes its reference to the activity, held through the captured
    // target.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
