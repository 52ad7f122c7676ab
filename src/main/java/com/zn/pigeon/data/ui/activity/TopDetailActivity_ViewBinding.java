/*
 * Binds TopDetailActivity's annotated fields to views found by id under a root view, and routes
 * back-image clicks to the activity's onViewClicked. The constructor fills every field and
 * attaches one click listener; unbind() clears the fields and detaches that listener, and calling
 * it a second time throws.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class TopDetailActivity_ViewBinding implements Unbinder {
  private TopDetailActivity target;

  /**
   * Keeps the back-image view so unbind() can remove its click listener.
   */
  private View view2131231119;

  @UiThread
  public TopDetailActivity_ViewBinding(TopDetailActivity target) {
    // When no root is given, the window's decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopDetailActivity_ViewBinding(final TopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has the wrong type;
    // the quoted field name appears in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.titlePolicyTxt = Utils.findRequiredViewAsType(source, R.id.id_policy_detail_title_txt, "field 'titlePolicyTxt'", TextView.class);
    target.unitTxt = Utils.findRequiredViewAsType(source, R.id.id_policy_detail_unit_txt, "field 'unitTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.id_policy_detail_date_txt, "field 'dateTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.id_top_content_txt, "field 'contentTxt'", TextView.class);
    target.contentWeb = Utils.findRequiredViewAsType(source, R.id.id_top_content_web, "field 'contentWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    view2131231119 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap calls
    // onViewClicked only once.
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
    TopDetailActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.titlePolicyTxt = null;
    target.unitTxt = null;
    target.dateTxt = null;
    target.contentTxt = null;
    target.contentWeb = null;

    // The listener is removed before the reference is dropped; otherwise the view would still hold
    // the activity.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
