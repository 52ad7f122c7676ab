/*
 * Connects ServiceShopActivity to its layout. It stores the title and notice TextViews in the
 * activity's fields and routes back-button clicks to onViewClicked(); unbind() clears them again.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class ServiceShopActivity_ViewBinding implements Unbinder {
  private ServiceShopActivity target;

  private View view2131231119;

  @UiThread
  public ServiceShopActivity_ViewBinding(ServiceShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceShopActivity_ViewBinding(final ServiceShopActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    // Throws IllegalStateException naming the field if the layout lacks the notice view or it is
    // not a TextView.
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.id_shop_tip_txt, "field 'tipTxt'", TextView.class);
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
    ServiceShopActivity target = this.target;
    // The first call nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.tipTxt = null;

    // Removing the listener drops its reference to the activity through the captured target.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
