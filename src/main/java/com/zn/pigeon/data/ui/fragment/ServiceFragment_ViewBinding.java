/*
 * Wires ServiceFragment's four view fields to the views with matching ids in the given root.
 * Clicks on the area text and the submit button are routed to onViewClicked through
 * DebouncingOnClickListener, which drops repeat clicks that come in quick succession. The two
 * clicked views are kept so that unbind can remove their listeners after clearing the fields.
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

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * Held only so that unbind can detach the click listeners; the fragment itself has no field for
   * the submit button.
   */
  private View areaTxtView;
  private View submitTxtView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    target.titleEdt = Utils.findRequiredViewAsType(source, R.id.id_fragment_service_title_edt, "field 'titleEdt'", EditText.class);
    target.describeEdt = Utils.findRequiredViewAsType(source, R.id.id_fragment_service_describe_edt, "field 'describeEdt'", EditText.class);
    // The area text is looked up once and used both as the areaTxt field and as a click target,
    // and castView checks its type.
    view = Utils.findRequiredView(source, R.id.id_fragment_service_area_txt, "field 'areaTxt' and method 'onViewClicked'");
    target.areaTxt = Utils.castView(view, R.id.id_fragment_service_area_txt, "field 'areaTxt'", TextView.class);
    areaTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keywordEdt = Utils.findRequiredViewAsType(source, R.id.id_fragment_service_keyword_edt, "field 'keywordEdt'", EditText.class);
    // The submit button is bound only for its click and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.id_fragment_service_submit_txt, "method 'onViewClicked'");
    submitTxtView = view;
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
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEdt = null;
    target.describeEdt = null;
    target.areaTxt = null;
    target.keywordEdt = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, since they
    // outlive the cleared fields.
    areaTxtView.setOnClickListener(null);
    areaTxtView = null;
    submitTxtView.setOnClickListener(null);
    submitTxtView = null;
  }
}
