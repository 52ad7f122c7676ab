/*
 * Finds `ColumnActivity`'s five views by id and assigns them to its fields. The back image and
 * edit text each get a debouncing listener that calls `onViewClicked` with the clicked view, which
 * that method switches on by id. `unbind` nulls all five fields and detaches both listeners. A
 * second call to `unbind` throws.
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

public class ColumnActivity_ViewBinding implements Unbinder {
  private ColumnActivity target;

  /**
   * Kept, like the field below it, so `unbind` can remove the click listener.
   */
  private View view2131231119;

  private View view2131230861;

  @UiThread
  public ColumnActivity_ViewBinding(ColumnActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnActivity_ViewBinding(final ColumnActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, so the same instance serves as both the `backImg`
    // field and the click source.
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
    // Same pattern as the back image: one lookup serves the `editTxt` field and the click handler.
    view = Utils.findRequiredView(source, R.id.id_adapter_column_edit_txt, "field 'editTxt' and method 'onViewClicked'");
    target.editTxt = Utils.castView(view, R.id.id_adapter_column_edit_txt, "field 'editTxt'", TextView.class);
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRecyView = Utils.findRequiredViewAsType(source, R.id.id_my_recy, "field 'myRecyView'", RecyclerView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnActivity target = this.target;
    // Throws if `unbind` runs again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTxt = null;
    target.editTxt = null;
    target.myRecyView = null;
    target.recyView = null;

    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
