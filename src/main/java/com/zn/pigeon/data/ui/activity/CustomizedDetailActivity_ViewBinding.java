/*
 * Looks up the seven views CustomizedDetailActivity uses by id and assigns them to its fields,
 * then routes clicks on the title back image to onViewClicked. unbind undoes this by clearing the
 * fields and the listener, and may run only once.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class CustomizedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CustomizedDetailActivity target;

  /**
   * Keeps the back image view so unbind can remove its click listener; the activity has no field
   * for it.
   */
  private View view2131231119;

  @UiThread
  public CustomizedDetailActivity_ViewBinding(CustomizedDetailActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizedDetailActivity_ViewBinding(final CustomizedDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from the layout or the
    // view has a different type.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.subjectTxt = Utils.findRequiredViewAsType(source, R.id.id_customized_subject_txt, "field 'subjectTxt'", TextView.class);
    target.explainTxt = Utils.findRequiredViewAsType(source, R.id.id_customized_explain_txt, "field 'explainTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.id_customized_area_txt, "field 'areaTxt'", TextView.class);
    target.keywordTxt = Utils.findRequiredViewAsType(source, R.id.id_customized_keyword_txt, "field 'keywordTxt'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    view2131231119 = view;
    // The debouncing listener drops clicks that come too quickly after another, so onViewClicked
    // does not run twice for a double tap.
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
    CustomizedDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.subjectTxt = null;
    target.explainTxt = null;
    target.areaTxt = null;
    target.keywordTxt = null;
    target.recyView = null;
    target.emptyView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
