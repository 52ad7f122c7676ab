/*
 * Connects PolicyDetailActivity's annotated fields to the views in a source view and routes clicks
 * on the back, collect and share buttons to onViewClicked(). The collect and share icons are both
 * fields and click targets, so one lookup serves both. All three clicked views are kept so
 * unbind() can detach their listeners after nulling the target and its fields.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.view.MagicIndicatorView;

public class PolicyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value makes a second unbind() throw.
   */
  private PolicyDetailActivity target;

  /**
   * The three kept views match the back, collect and share buttons, in the order their listeners
   * are attached below.
   */
  private View view2131231119;

  private View view2131231120;

  private View view2131231121;

  @UiThread
  public PolicyDetailActivity_ViewBinding(PolicyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyDetailActivity_ViewBinding(final PolicyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    // One lookup serves both the collectImg field and its click listener; the text covers both
    // uses in the error for a missing view.
    view = Utils.findRequiredView(source, R.id.id_title_default_collect_img, "field 'collectImg' and method 'onViewClicked'");
    // The cast fails if the found view is not an ImageView, so a layout change to a different view
    // type shows up when binding.
    target.collectImg = Utils.castView(view, R.id.id_title_default_collect_img, "field 'collectImg'", ImageView.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_title_default_right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.id_title_default_right_img, "field 'rightImg'", ImageView.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlePolicyTxt = Utils.findRequiredViewAsType(source, R.id.id_policy_detail_title_txt, "field 'titlePolicyTxt'", TextView.class);
    target.unitTxt = Utils.findRequiredViewAsType(source, R.id.id_policy_detail_unit_txt, "field 'unitTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.id_policy_detail_date_txt, "field 'dateTxt'", TextView.class);
    target.magicView = Utils.findRequiredViewAsType(source, R.id.magic_view, "field 'magicView'", MagicIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The back button has no field, so it is only found to take a listener.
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
    PolicyDetailActivity target = this.target;
    // Guards against clearing twice; the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.collectImg = null;
    target.rightImg = null;
    target.titlePolicyTxt = null;
    target.unitTxt = null;
    target.dateTxt = null;
    target.magicView = null;
    target.viewPager = null;

    // Listeners are removed in the order they were attached, and each kept view is dropped after
    // its listener.
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
