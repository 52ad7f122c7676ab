/*
 * Connects the label-selection screen's views to its fields and sends clicks on the back image and
 * the confirm button to `onViewClicked`, which switches on the view id. The constructor finds each
 * required view by id under `source`, assigns the fields and attaches debounced listeners.
 * `unbind` nulls the fields and removes both listeners, and a second call throws.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class GuessLoveActivity_ViewBinding implements Unbinder {
  private GuessLoveActivity target;

  /**
   * Holds the back image so `unbind` can remove its listener.
   */
  private View view2131231119;

  /**
   * Holds the confirm button, which has no field in the activity and is kept only so its listener
   * can be cleared.
   */
  private View view2131231036;

  @UiThread
  public GuessLoveActivity_ViewBinding(GuessLoveActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessLoveActivity_ViewBinding(final GuessLoveActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both a bound field and a click target, so it is found once, cast to
    // ImageView, and given the listener.
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.id_title_default_back_img, "field 'backImg'", ImageView.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.myRecyView = Utils.findRequiredViewAsType(source, R.id.id_my_recy, "field 'myRecyView'", RecyclerView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyView'", RecyclerView.class);
    // The confirm button is looked up only to attach the click handler; a missing id makes this
    // lookup throw.
    view = Utils.findRequiredView(source, R.id.id_love_sure_txt, "method 'onViewClicked'");
    view2131231036 = view;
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
    GuessLoveActivity target = this.target;
    // Guards against unbinding twice; `target` is cleared first so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTxt = null;
    target.myRecyView = null;
    target.recyView = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
  }
}
