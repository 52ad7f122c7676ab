/*
 * Binds ScreenActivity's annotated fields to views in its layout and sends clicks on four views to
 * onViewClicked. Those four views are kept in fields so unbind can detach their listeners. The
 * single-argument constructor uses the window's decor view as the root for all lookups. unbind
 * clears every bound field and listener and may run only once.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  private View view2131296648;

  private View view2131296740;

  private View view2131296743;

  private View view2131296652;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // The window's decor view is the root, so every id must be found somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    // The start-time label is both a field and a click target, so one lookup serves both, and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.id_screen_start_time_txt, "field 'startATimeTxt' and method 'onViewClicked'");
    target.startATimeTxt = Utils.castView(view, R.id.id_screen_start_time_txt, "field 'startATimeTxt'", TextView.class);
    view2131296743 = view;
    // A debouncing listener ignores rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_screen_end_time_txt, "field 'endATimeTxt' and method 'onViewClicked'");
    target.endATimeTxt = Utils.castView(view, R.id.id_screen_end_time_txt, "field 'endATimeTxt'", TextView.class);
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.industryRecy = Utils.findRequiredViewAsType(source, R.id.id_industry_recy, "field 'industryRecy'", RecyclerView.class);
    target.supprotRecy = Utils.findRequiredViewAsType(source, R.id.id_support_recy, "field 'supprotRecy'", RecyclerView.class);
    target.subjectRecy = Utils.findRequiredViewAsType(source, R.id.id_subject_recy, "field 'subjectRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_screen_sure_txt, "field 'sureTxt' and method 'onViewClicked'");
    target.sureTxt = Utils.castView(view, R.id.id_screen_sure_txt, "field 'sureTxt'", TextView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    view2131296652 = view;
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
    ScreenActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.startATimeTxt = null;
    target.endATimeTxt = null;
    target.industryRecy = null;
    target.supprotRecy = null;
    target.subjectRecy = null;
    target.sureTxt = null;

    // Clearing the listeners stops the views from holding references back to the activity.
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
  }
}
