/*
 * Binds ProcessOrderActivity's title, indicator and pager fields by view id, and routes debounced
 * back-image clicks to onViewClicked. A missing or mistyped view fails during construction with
 * the quoted description. unbind nulls the fields and removes the listener, and it throws if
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

public class ProcessOrderActivity_ViewBinding implements Unbinder {
  private ProcessOrderActivity target;

  private View backImgView;

  @UiThread
  public ProcessOrderActivity_ViewBinding(ProcessOrderActivity target) {
    // The decor view is the lookup root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessOrderActivity_ViewBinding(final ProcessOrderActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    // Requires the view with id magic_view to be a MagicIndicatorView, otherwise binding fails.
    target.magicView = Utils.findRequiredViewAsType(source, R.id.magic_view, "field 'magicView'", MagicIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

    View view;
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    // Stored only so unbind can detach the listener later.
    backImgView = view;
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
    ProcessOrderActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.magicView = null;
    target.viewPager = null;

    // Removes the click listener before dropping the view reference, so no click can reach the
    // released activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
