/*
 * Connects BorrowFragment's three bound fields to views in an inflated layout and clears them
 * again. The constructor looks up each id in source and casts it to the field's type, and
 * ButterKnife's required lookup throws when an id is missing. unbind nulls the fields and drops
 * the fragment reference.
 */
package com.zn.pigeon.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.view.MyWebView;

public class BorrowFragment_ViewBinding implements Unbinder {
  private BorrowFragment target;

  @UiThread
  public BorrowFragment_ViewBinding(BorrowFragment target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.id_title_default_back_img, "field 'backImg'", ImageView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.id_web, "field 'mWeb'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.backImg = null;
    target.mWeb = null;
  }
}
