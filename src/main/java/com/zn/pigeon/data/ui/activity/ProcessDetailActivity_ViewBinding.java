/*
 * Connects ProcessDetailActivity's annotated fields to their views and routes the back-image click
 * to onViewClicked. The constructor looks up each view id in the source view, and
 * findRequiredViewAsType fails with the quoted field description if an id is absent or of the
 * wrong class. Clicks pass through DebouncingOnClickListener, which ignores extra clicks arriving
 * in quick succession. unbind undoes all of this: it drops the target reference, nulls every field
 * and detaches the listener. A second call to unbind throws.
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

public class ProcessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also used as the already-unbound marker.
   */
  private ProcessDetailActivity target;

  /**
   * Kept only so unbind can remove the listener it installed.
   */
  private View backImgView;

  @UiThread
  public ProcessDetailActivity_ViewBinding(ProcessDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessDetailActivity_ViewBinding(final ProcessDetailActivity target, View source) {
    this.target = target;

    // Each description string is used only in the failure message, naming which field could not be
    // bound.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.orderNumberTxt = Utils.findRequiredViewAsType(source, R.id.id_process_order_number_txt, "field 'orderNumberTxt'", TextView.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.id_process_order_type_layout, "field 'orderTypeLayout'", LinearLayout.class);
    target.orderTypeTxt = Utils.findRequiredViewAsType(source, R.id.id_process_order_type_txt, "field 'orderTypeTxt'", TextView.class);
    target.orderTimeTxt = Utils.findRequiredViewAsType(source, R.id.id_process_order_time_txt, "field 'orderTimeTxt'", TextView.class);
    target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.id_process_customer_name_txt, "field 'customerNameTxt'", TextView.class);
    target.customerAreaTxt = Utils.findRequiredViewAsType(source, R.id.id_process_customer_area_txt, "field 'customerAreaTxt'", TextView.class);
    target.customerAddressTxt = Utils.findRequiredViewAsType(source, R.id.id_process_customer_address_txt, "field 'customerAddressTxt'", TextView.class);
    target.customerContactTxt = Utils.findRequiredViewAsType(source, R.id.id_process_customer_contact_txt, "field 'customerContactTxt'", TextView.class);
    target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.id_process_customer_phone_txt, "field 'customerPhoneTxt'", TextView.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.id_process_service_txt, "field 'serviceTxt'", TextView.class);
    target.explainTxt = Utils.findRequiredViewAsType(source, R.id.id_process_explain_txt, "field 'explainTxt'", TextView.class);
    target.orderStatusTxt = Utils.findRequiredViewAsType(source, R.id.id_process_order_status_txt, "field 'orderStatusTxt'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.id_process_money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.repayTimeTxt = Utils.findRequiredViewAsType(source, R.id.id_process_repay_time_txt, "field 'repayTimeTxt'", TextView.class);
    target.orderMoneyTxt = Utils.findRequiredViewAsType(source, R.id.id_process_order_money_txt, "field 'orderMoneyTxt'", TextView.class);
    target.discountTxt = Utils.findRequiredViewAsType(source, R.id.id_process_discount_txt, "field 'discountTxt'", TextView.class);
    target.amountTxt = Utils.findRequiredViewAsType(source, R.id.id_process_amount_txt, "field 'amountTxt'", TextView.class);
    target.actualTxt = Utils.findRequiredViewAsType(source, R.id.id_process_actual_txt, "field 'actualTxt'", TextView.class);
    target.memorandumLayout = Utils.findRequiredViewAsType(source, R.id.id_process_memorandum_layout, "field 'memorandumLayout'", LinearLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recy'", RecyclerView.class);

    View view;
    // Plain findRequiredView is enough here because the view is used only for its click listener,
    // not stored in the activity.
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled so the fields below can still be cleared.
    ProcessDetailActivity target = this.target;
    // Guards against double unbinding: the second call finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding. Any later access
    // to them will hit null.
    target.titleTxt = null;
    target.orderNumberTxt = null;
    target.orderTypeLayout = null;
    target.orderTypeTxt = null;
    target.orderTimeTxt = null;
    target.customerNameTxt = null;
    target.customerAreaTxt = null;
    target.customerAddressTxt = null;
    target.customerContactTxt = null;
    target.customerPhoneTxt = null;
    target.serviceTxt = null;
    target.explainTxt = null;
    target.orderStatusTxt = null;
    target.moneyLayout = null;
    target.repayTimeTxt = null;
    target.orderMoneyTxt = null;
    target.discountTxt = null;
    target.amountTxt = null;
    target.actualTxt = null;
    target.memorandumLayout = null;
    target.recy = null;

    // Detaches the listener so the view no longer references this binding or the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
