/*
 * Fills WebActivity's title bar, back image and web view fields from its layout, and clears them
 * again in unbind. No click listeners are set here, because WebActivity wires its own in init and
 * initEvent.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.view.MyWebView;
import com.zn.pigeon.data.ui.view.TitlewithX;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_web_title, "field 'mTitle'", TitlewithX.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.id_title_img2, "field 'backImg'", ImageView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.id_web, "field 'mWeb'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Fails on a second unbind, because target is set to null straight after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.backImg = null;
    target.mWeb = null;
  }
}
