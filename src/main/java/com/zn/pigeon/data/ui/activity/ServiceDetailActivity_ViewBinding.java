/*
 * Connects ServiceDetailActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's matching field, and routes back-button clicks to onViewClicked(); unbind()
 * reverses all of it. The activity never assigns its view fields itself, so they stay null until a
 * binding is built and become null again after unbind().
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind() and used there as the sign that bindings were already released.
   */
  private ServiceDetailActivity target;

  /**
   * Keeps the back button so that unbind() can remove the click listener it was given.
   */
  private View view2131231119;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, which
    // contains the whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the layout lacks the id
    // or the view is not a TextView, so a layout change fails here rather than later as a
    // NullPointerException.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.serviceNameTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_service_name_txt, "field 'serviceNameTxt'", TextView.class);
    target.productTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_product_txt, "field 'productTxt'", TextView.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_version_txt, "field 'versionTxt'", TextView.class);
    target.weekTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_week_txt, "field 'weekTxt'", TextView.class);
    target.orderCodeTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_order_code_txt, "field 'orderCodeTxt'", TextView.class);
    target.orderTypeTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_order_type_txt, "field 'orderTypeTxt'", TextView.class);
    target.buyTimeTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_buy_time_txt, "field 'buyTimeTxt'", TextView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_remark_txt, "field 'remarkTxt'", TextView.class);
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_status_txt, "field 'statusTxt'", TextView.class);
    target.contactTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_contact_txt, "field 'contactTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_phone_txt, "field 'phoneTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.id_service_detail_address_txt, "field 'addressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    view2131231119 = view;
    // DebouncingOnClickListener filters out taps that arrive before the previous one has been
    // handled, so a quick double tap does not call onViewClicked() twice.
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
    ServiceDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.serviceNameTxt = null;
    target.productTxt = null;
    target.versionTxt = null;
    target.weekTxt = null;
    target.orderCodeTxt = null;
    target.orderTypeTxt = null;
    target.buyTimeTxt = null;
    target.remarkTxt = null;
    target.statusTxt = null;
    target.contactTxt = null;
    target.phoneTxt = null;
    target.addressTxt = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which it holds
    // through the captured target.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
