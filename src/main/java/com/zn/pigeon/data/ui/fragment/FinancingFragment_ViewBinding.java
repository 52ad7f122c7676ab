/*
 * Binds FinancingFragment's four form fields and routes clicks on the submit view to
 * onViewClicked. The constructor finds each required view in source, where ButterKnife's required
 * lookup throws when an id is missing. unbind reverses all of it: it clears the fields, removes
 * the click listener and drops the fragment reference.
 */
package com.zn.pigeon.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class FinancingFragment_ViewBinding implements Unbinder {
  private FinancingFragment target;

  /**
   * Holds the submit view so unbind can remove the listener attached in the constructor.
   */
  private View view7f080134;

  @UiThread
  public FinancingFragment_ViewBinding(final FinancingFragment target, View source) {
    this.target = target;

    View view;
    target.titleEdt = Utils.findRequiredViewAsType(source, R.id.id_fragment_service_title_edt, "field 'titleEdt'", EditText.class);
    target.describeEdt = Utils.findRequiredViewAsType(source, R.id.id_fragment_service_describe_edt, "field 'describeEdt'", EditText.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_service_area_txt, "field 'areaTxt'", TextView.class);
    target.keywordEdt = Utils.findRequiredViewAsType(source, R.id.id_fragment_service_keyword_edt, "field 'keywordEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_fragment_service_submit_txt, "method 'onViewClicked'");
    view7f080134 = view;
    // ButterKnife's DebouncingOnClickListener ignores a further click until the main thread has
    // posted its reset, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancingFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEdt = null;
    target.describeEdt = null;
    target.areaTxt = null;
    target.keywordEdt = null;

    // Removing the listener breaks the view's path back to the fragment through the captured
    // target.
    view7f080134.setOnClickListener(null);
    view7f080134 = null;
  }
}
