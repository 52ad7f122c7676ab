/*
 * Connects PersonActivity's annotated fields to the views in a source view and routes clicks on
 * the back button and the account row to onViewClicked(). The constructor looks up each view by id
 * and stores it into the matching field. It keeps the two clickable views so unbind() can later
 * drop their listeners. unbind() reverses every step: it forgets the target, nulls each bound
 * field and detaches both listeners.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class PersonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to spot a second
   * call.
   */
  private PersonActivity target;

  /**
   * Kept only so unbind() can remove the back button's click listener.
   */
  private View view2131231119;

  /**
   * Kept only so unbind() can remove the account row's click listener.
   */
  private View view2131231040;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from source or the view is not of
    // the named class; the quoted text names the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.id_person_photo_img, "field 'photoImg'", ImageView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.id_person_vip_img, "field 'vipImg'", ImageView.class);
    target.companyNameTxt = Utils.findRequiredViewAsType(source, R.id.id_person_company_name_txt, "field 'companyNameTxt'", TextView.class);
    target.flagTxt = Utils.findRequiredViewAsType(source, R.id.id_person_flag_txt, "field 'flagTxt'", TextView.class);
    target.accountTxt = Utils.findRequiredViewAsType(source, R.id.id_person_account_txt, "field 'accountTxt'", TextView.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.id_person_code_txt, "field 'codeTxt'", TextView.class);
    target.societyTxt = Utils.findRequiredViewAsType(source, R.id.id_person_society_txt, "field 'societyTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.id_person_name_txt, "field 'nameTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.id_person_address_txt, "field 'addressTxt'", TextView.class);
    target.legalTxt = Utils.findRequiredViewAsType(source, R.id.id_person_legal_txt, "field 'legalTxt'", TextView.class);
    target.ednDateTxt = Utils.findRequiredViewAsType(source, R.id.id_person_end_date_txt, "field 'ednDateTxt'", TextView.class);
    target.startDateTxt = Utils.findRequiredViewAsType(source, R.id.id_person_start_date_txt, "field 'startDateTxt'", TextView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.id_person_type_txt, "field 'typeTxt'", TextView.class);
    target.legalNameTxt = Utils.findRequiredViewAsType(source, R.id.id_person_legal_name_txt, "field 'legalNameTxt'", TextView.class);
    target.idCardsTxt = Utils.findRequiredViewAsType(source, R.id.id_person_idcards_txt, "field 'idCardsTxt'", TextView.class);
    // This view is not stored in a field; it only needs a click listener, so it is found as a
    // plain View.
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    view2131231119 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_person_account_layout, "method 'onViewClicked'");
    view2131231040 = view;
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
    // Copying to a local before nulling lets the rest of unbind() work on the target while this
    // binder already counts as cleared.
    PersonActivity target = this.target;
    // A second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.photoImg = null;
    target.vipImg = null;
    target.companyNameTxt = null;
    target.flagTxt = null;
    target.accountTxt = null;
    target.codeTxt = null;
    target.societyTxt = null;
    target.nameTxt = null;
    target.addressTxt = null;
    target.legalTxt = null;
    target.ednDateTxt = null;
    target.startDateTxt = null;
    target.typeTxt = null;
    target.legalNameTxt = null;
    target.idCardsTxt = null;

    // Detaching listeners stops the views from holding the anonymous listeners, which refer back
    // to the activity.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
  }
}
