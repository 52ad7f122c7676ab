/*
 * Binds LoginActivity's views and click handlers to a given root view, and undoes this in unbind.
 * The constructor looks up each required view by id and assigns five of them to the activity's
 * fields. It also attaches a DebouncingOnClickListener to six views, and each of these forwards
 * its click to onViewClicked. Every clicked view is kept in a field so unbind can clear its
 * listener; unbind also nulls the activity's fields and may run only once.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * Each of these view fields holds one clicked view only so unbind can remove its listener.
   */
  private View view2131231199;

  private View view2131231200;

  private View view2131231203;

  private View view2131231197;

  private View view2131231204;

  private View view2131231202;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, so a layout missing any of
    // these views stops binding at once.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'etPhone'", EditText.class);
    // codeTxt is both a field and a click target, so it is looked up once, cast, stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.login_code_txt, "field 'codeTxt' and method 'onViewClicked'");
    target.codeTxt = Utils.castView(view, R.id.login_code_txt, "field 'codeTxt'", TextView.class);
    view2131231199 = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate requests from
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.login_code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_flag_img, "field 'flagImg' and method 'onViewClicked'");
    target.flagImg = Utils.castView(view, R.id.login_flag_img, "field 'flagImg'", ImageView.class);
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit_txt, "field 'submitTxt' and method 'onViewClicked'");
    target.submitTxt = Utils.castView(view, R.id.login_submit_txt, "field 'submitTxt'", TextView.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close, agreement and privacy views are only click targets and have no activity field.
    view = Utils.findRequiredView(source, R.id.login_close_img, "method 'onViewClicked'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_agreement_txt, "method 'onViewClicked'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_privacy_clause_txt, "method 'onViewClicked'");
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.codeTxt = null;
    target.codeEdt = null;
    target.flagImg = null;
    target.submitTxt = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
  }
}
