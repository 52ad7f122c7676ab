/*
 * Connects ServiceActivity's title views, tab strip and pager to its layout. It also forwards
 * clicks on the back image and the right title text to onViewClicked. The two clickable views are
 * kept so unbind can detach their listeners and clear every field it set.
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

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View view2131231122;

  private View view2131231119;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    // The right title text is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.id_title_default_right_txt, "field 'rightTxt' and method 'onViewClicked'");
    target.rightTxt = Utils.castView(view, R.id.id_title_default_right_txt, "field 'rightTxt'", TextView.class);
    view2131231122 = view;
    // Fast repeated taps are debounced before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ServiceActivity target = this.target;
    // Calling unbind a second time throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.rightTxt = null;
    target.magicView = null;
    target.viewPager = null;

    // Detaching the listeners drops their reference to the activity.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
