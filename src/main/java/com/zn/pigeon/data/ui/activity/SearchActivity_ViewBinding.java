/*
 * Binds SearchActivity's annotated fields to views in its layout and sends clicks on the clear
 * icon and back image to onViewClicked. Those two views are kept so unbind can detach their
 * listeners. The single-argument constructor uses the window's decor view as the root. unbind
 * clears the bound fields and listeners and may run only once.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131296739;

  private View view2131296651;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View view;
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.id_search_content_edt, "field 'contentEdt'", EditText.class);
    // The clear icon is both the delImg field and a click target, so one lookup serves both, and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.id_search_del_img, "field 'delImg' and method 'onViewClicked'");
    target.delImg = Utils.castView(view, R.id.id_search_del_img, "field 'delImg'", ImageView.class);
    view2131296739 = view;
    // A debouncing listener ignores rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotRecyView = Utils.findRequiredViewAsType(source, R.id.id_search_hot_recy, "field 'hotRecyView'", RecyclerView.class);
    target.historyTxt = Utils.findRequiredViewAsType(source, R.id.id_search_history_txt, "field 'historyTxt'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.id_search_history_recy, "field 'recyView'", RecyclerView.class);
    // The back image has no field; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.id_search_back_img, "method 'onViewClicked'");
    view2131296651 = view;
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
    SearchActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdt = null;
    target.delImg = null;
    target.hotRecyView = null;
    target.historyTxt = null;
    target.recyView = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
  }
}
