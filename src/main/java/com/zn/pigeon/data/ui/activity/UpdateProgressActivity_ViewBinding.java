/*
 * Connects an UpdateProgressActivity to the views in its layout and detaches them again. The
 * constructor looks up each required view by id under a source view, casts it and stores it in the
 * matching activity field. It also puts a debouncing click listener on four views, and all four
 * forward to the activity's single onViewClicked handler, so that handler must tell the clicks
 * apart by the view it receives. The four clickable views are also kept in this object's own
 * fields so unbind can remove their listeners. unbind may run only once, and afterwards every
 * bound activity field is null.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class UpdateProgressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private UpdateProgressActivity target;

  /**
   * Clickable view kept only so unbind can clear its listener. The three view fields below serve
   * the same purpose.
   */
  private View view2131231145;

  private View view2131231149;

  private View view2131231119;

  private View view2131231147;

  @UiThread
  public UpdateProgressActivity_ViewBinding(UpdateProgressActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProgressActivity_ViewBinding(final UpdateProgressActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, and for the two that get
    // only a listener.
    View view;
    // findRequiredViewAsType throws if the id is not under source or if the view is not of the
    // given class. The quoted text names the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_customer_name_txt, "field 'customerNameTxt'", TextView.class);
    target.contactsTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_contacts_txt, "field 'contactsTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_phone_txt, "field 'phoneTxt'", TextView.class);
    target.whichTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_which_txt, "field 'whichTxt'", TextView.class);
    target.numberTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_number_txt, "field 'numberTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_time_txt, "field 'timeTxt'", TextView.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_service_txt, "field 'serviceTxt'", TextView.class);
    target.contactServiceTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_contact_service_txt, "field 'contactServiceTxt'", TextView.class);
    target.phoneServiceTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_phone_service_txt, "field 'phoneServiceTxt'", TextView.class);
    target.whichServiceTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_which_service_txt, "field 'whichServiceTxt'", TextView.class);
    target.orderStatusTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_order_status_txt, "field 'orderStatusTxt'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast for the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.id_update_process_status_update_txt, "field 'statusUpdateTxt' and method 'onViewClicked'");
    target.statusUpdateTxt = Utils.castView(view, R.id.id_update_process_status_update_txt, "field 'statusUpdateTxt'", TextView.class);
    view2131231145 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
    // handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.id_update_process_status_layout, "field 'statusLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_update_process_visit_time_txt, "field 'visitTimeTxt' and method 'onViewClicked'");
    target.visitTimeTxt = Utils.castView(view, R.id.id_update_process_visit_time_txt, "field 'visitTimeTxt'", TextView.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three inputs are EditText rather than TextView, so the activity can read text the user
    // typed.
    target.customerContactTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_customer_contact_txt, "field 'customerContactTxt'", EditText.class);
    target.selfContactTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_self_contact_txt, "field 'selfContactTxt'", EditText.class);
    target.recordTxt = Utils.findRequiredViewAsType(source, R.id.id_update_process_record_txt, "field 'recordTxt'", EditText.class);
    target.sureLayout = Utils.findRequiredViewAsType(source, R.id.id_update_process_sure_layout, "field 'sureLayout'", LinearLayout.class);
    // The back image and the confirm text get only a listener and no activity field. The binding's
    // own field is therefore the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_update_process_sure_txt, "method 'onViewClicked'");
    view2131231147 = view;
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
    UpdateProgressActivity target = this.target;
    // A second call fails here instead of clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the guard above trips on any later call.
    this.target = null;

    // Nulling the views lets them be released along with the layout even if the activity object
    // lives on.
    target.titleTxt = null;
    target.customerNameTxt = null;
    target.contactsTxt = null;
    target.phoneTxt = null;
    target.whichTxt = null;
    target.numberTxt = null;
    target.timeTxt = null;
    target.serviceTxt = null;
    target.contactServiceTxt = null;
    target.phoneServiceTxt = null;
    target.whichServiceTxt = null;
    target.orderStatusTxt = null;
    target.statusUpdateTxt = null;
    target.statusLayout = null;
    target.visitTimeTxt = null;
    target.customerContactTxt = null;
    target.selfContactTxt = null;
    target.recordTxt = null;
    target.sureLayout = null;

    // Removing each listener drops the anonymous class's reference to target, which it captured in
    // the constructor.
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
  }
}
