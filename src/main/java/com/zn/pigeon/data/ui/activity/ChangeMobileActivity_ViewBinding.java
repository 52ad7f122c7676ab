/*
 * Connects ChangeMobileActivity to its views. Seven fields are looked up by id in the source view,
 * and the code text, submit text and back image also get click listeners that call onViewClicked.
 * Only those three views are kept in fields, because unbind must remove their listeners. unbind
 * then nulls all nine view fields of the activity and can run only once per binding.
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

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  private View view2131231119;

  private View view2131230927;

  private View view2131230921;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // The decor view serves as the root, so this must run after setContentView or a required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.id_change_mobile_first_layout, "field 'firstLayout'", LinearLayout.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.id_change_mobile_phone_txt, "field 'phoneTxt'", TextView.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.id_change_mobile_phone_edt, "field 'phoneEdt'", EditText.class);
    target.secondeLayout = Utils.findRequiredViewAsType(source, R.id.id_change_mobile_second_layout, "field 'secondeLayout'", LinearLayout.class);
    target.phoneSecondTxt = Utils.findRequiredViewAsType(source, R.id.id_change_mobile_second_phone_txt, "field 'phoneSecondTxt'", TextView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.id_change_mobile_code_edt, "field 'codeEdt'", EditText.class);
    // codeTxt is needed both as a typed field and as the holder of its listener, so the view is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.id_change_mobile_code_txt, "field 'codeTxt' and method 'onViewClicked'");
    target.codeTxt = Utils.castView(view, R.id.id_change_mobile_code_txt, "field 'codeTxt'", TextView.class);
    view2131230921 = view;
    // Each listener is debounced: a second tap that comes before the main thread re-enables clicks
    // is dropped, so the code request is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_change_mobile_submit_txt, "field 'submitTxt' and method 'onViewClicked'");
    target.submitTxt = Utils.castView(view, R.id.id_change_mobile_submit_txt, "field 'submitTxt'", TextView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has only a click listener and no field, so the lookup message names the
    // method alone.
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
    ChangeMobileActivity target = this.target;
    // Nulling target before the cleanup makes a second unbind throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.firstLayout = null;
    target.phoneTxt = null;
    target.phoneEdt = null;
    target.secondeLayout = null;
    target.phoneSecondTxt = null;
    target.codeEdt = null;
    target.codeTxt = null;
    target.submitTxt = null;

    // The listeners are removed because each one holds the activity through its reference to
    // target.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
  }
}
