/*
 * Finds the views of EnterpriseCertificationActivity by id, assigns them to its fields and
 * connects seven views to its onViewClicked method. Six of the clickable views are also stored in
 * activity fields; the title back image is kept only here. All seven listeners call the same
 * method, so that method must tell clicks apart by the view passed in. unbind clears every field
 * and listener and may run only once.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class EnterpriseCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private EnterpriseCertificationActivity target;

  /**
   * Each of the seven view fields below keeps one clickable view so unbind can detach its
   * listener; this one is the front layout.
   */
  private View view2131230960;

  /**
   * Clickable tails layout.
   */
  private View view2131230970;

  /**
   * Clickable start date text.
   */
  private View view2131230952;

  /**
   * Clickable end date text.
   */
  private View view2131230947;

  /**
   * Clickable company type text.
   */
  private View view2131230953;

  /**
   * Clickable submit text.
   */
  private View view2131230968;

  /**
   * Title back image, bound only to the click method and not to an activity field.
   */
  private View view2131231119;

  @UiThread
  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target) {
    // Searching from the decor view reaches every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseCertificationActivity_ViewBinding(final EnterpriseCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type throws at once, so the
    // layout must contain all these ids.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.id_enterprise_first_img, "field 'firstImg'", ImageView.class);
    target.secondImg = Utils.findRequiredViewAsType(source, R.id.id_enterprise_second_img, "field 'secondImg'", ImageView.class);
    target.thirdImg = Utils.findRequiredViewAsType(source, R.id.id_enterprise_third_img, "field 'thirdImg'", ImageView.class);
    target.FourImg = Utils.findRequiredViewAsType(source, R.id.id_enterprise_four_img, "field 'FourImg'", ImageView.class);
    target.fiveImg = Utils.findRequiredViewAsType(source, R.id.id_enterprise_five_img, "field 'fiveImg'", ImageView.class);
    target.firstTxt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_first_txt, "field 'firstTxt'", TextView.class);
    target.secondTxt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_second_txt, "field 'secondTxt'", TextView.class);
    target.thirdTxt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_third_txt, "field 'thirdTxt'", TextView.class);
    target.typeTipTxt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_type_tip_txt, "field 'typeTipTxt'", TextView.class);
    // One lookup serves both the field and the listener: findRequiredView fetches the view,
    // castView checks its type for the field, and the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.id_enterprise_front_layout, "field 'frontLayout' and method 'onViewClicked'");
    target.frontLayout = Utils.castView(view, R.id.id_enterprise_front_layout, "field 'frontLayout'", LinearLayout.class);
    view2131230960 = view;
    // Debounced, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frontImg = Utils.findRequiredViewAsType(source, R.id.id_enterprise_front_img, "field 'frontImg'", ImageView.class);
    target.frontTxt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_front_txt, "field 'frontTxt'", TextView.class);
    // The parent layout of the tails group is bound separately from the clickable tails layout
    // inside it.
    target.tailsParentLayout = Utils.findRequiredViewAsType(source, R.id.id_enterprise_tails_parent_layout, "field 'tailsParentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_enterprise_tails_layout, "field 'tailsLayout' and method 'onViewClicked'");
    target.tailsLayout = Utils.castView(view, R.id.id_enterprise_tails_layout, "field 'tailsLayout'", LinearLayout.class);
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tailsImg = Utils.findRequiredViewAsType(source, R.id.id_enterprise_tails_img, "field 'tailsImg'", ImageView.class);
    target.tailsTxt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_tails_txt, "field 'tailsTxt'", TextView.class);
    // Company layout and the edit fields after it make up the company section of the form.
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.id_enterprise_company_layout, "field 'companyLayout'", LinearLayout.class);
    target.companyCodeEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_company_code_edt, "field 'companyCodeEdt'", EditText.class);
    target.companySocialEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_company_social_edt, "field 'companySocialEdt'", EditText.class);
    target.businessScopeEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_business_scope_edt, "field 'businessScopeEdt'", EditText.class);
    target.companyLegalEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_company_legal_edt, "field 'companyLegalEdt'", EditText.class);
    target.companyNameEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_company_name_edt, "field 'companyNameEdt'", EditText.class);
    // The start and end date texts are clickable text views rather than edit fields, so their
    // values are set only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_enterprise_company_start_date_txt, "field 'companyStartDateTxt' and method 'onViewClicked'");
    target.companyStartDateTxt = Utils.castView(view, R.id.id_enterprise_company_start_date_txt, "field 'companyStartDateTxt'", TextView.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certificateNoEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_certificate_no_edt, "field 'certificateNoEdt'", EditText.class);
    target.registeredCapitalEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_registered_capital_edt, "field 'registeredCapitalEdt'", EditText.class);
    target.formCompositionEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_form_composition_edt, "field 'formCompositionEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_enterprise_company_end_date_txt, "field 'companyEndDateTxt' and method 'onViewClicked'");
    target.companyEndDateTxt = Utils.castView(view, R.id.id_enterprise_company_end_date_txt, "field 'companyEndDateTxt'", TextView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyAddressEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_company_address_edt, "field 'companyAddressEdt'", EditText.class);
    // Company type is also a clickable text view handled by onViewClicked.
    view = Utils.findRequiredView(source, R.id.id_enterprise_company_type_txt, "field 'companyTypeTxt' and method 'onViewClicked'");
    target.companyTypeTxt = Utils.castView(view, R.id.id_enterprise_company_type_txt, "field 'companyTypeTxt'", TextView.class);
    view2131230953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Person layout with its name and code fields makes up a second section separate from the
    // company one.
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.id_enterprise_person_layout, "field 'personLayout'", LinearLayout.class);
    target.personNameEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_person_name_edt, "field 'personNameEdt'", EditText.class);
    target.personCodeEdt = Utils.findRequiredViewAsType(source, R.id.id_enterprise_person_code_edt, "field 'personCodeEdt'", EditText.class);
    // Submit is the last field-backed clickable view.
    view = Utils.findRequiredView(source, R.id.id_enterprise_submit_txt, "field 'submitTxt' and method 'onViewClicked'");
    target.submitTxt = Utils.castView(view, R.id.id_enterprise_submit_txt, "field 'submitTxt'", TextView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image gets only a listener, so its description names the method and no field.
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
    EnterpriseCertificationActivity target = this.target;
    // Calling unbind twice throws rather than clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; the list must match the
    // fields assigned in the constructor.
    target.titleTxt = null;
    target.firstImg = null;
    target.secondImg = null;
    target.thirdImg = null;
    target.FourImg = null;
    target.fiveImg = null;
    target.firstTxt = null;
    target.secondTxt = null;
    target.thirdTxt = null;
    target.typeTipTxt = null;
    target.frontLayout = null;
    target.frontImg = null;
    target.frontTxt = null;
    target.tailsParentLayout = null;
    target.tailsLayout = null;
    target.tailsImg = null;
    target.tailsTxt = null;
    target.companyLayout = null;
    target.companyCodeEdt = null;
    target.companySocialEdt = null;
    target.businessScopeEdt = null;
    target.companyLegalEdt = null;
    target.companyNameEdt = null;
    target.companyStartDateTxt = null;
    target.certificateNoEdt = null;
    target.registeredCapitalEdt = null;
    target.formCompositionEdt = null;
    target.companyEndDateTxt = null;
    target.companyAddressEdt = null;
    target.companyTypeTxt = null;
    target.personLayout = null;
    target.personNameEdt = null;
    target.personCodeEdt = null;
    target.submitTxt = null;

    // Each of the seven clickable views has its listener removed and its reference dropped, so no
    // view keeps a callback into the activity.
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
