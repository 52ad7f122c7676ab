/*
 * Connects MyPolicyActivity's annotated fields and click handler to views found by id under a root
 * view. The constructor stores five required views into the activity's fields and attaches
 * debounced listeners that forward clicks on the back image and the edit text to onViewClicked.
 * Those two clicked views are also kept in view2131231119 and view2131230861 so that unbind can
 * detach their listeners. unbind can succeed only once; a second call throws
 * IllegalStateException.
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

public class MyPolicyActivity_ViewBinding implements Unbinder {
  private MyPolicyActivity target;

  private View view2131231119;

  private View view2131230861;

  @UiThread
  public MyPolicyActivity_ViewBinding(MyPolicyActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPolicyActivity_ViewBinding(final MyPolicyActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that findRequiredView throws when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.id_title_default_back_img, "field 'backImg'", ImageView.class);
    view2131231119 = view;
    // DebouncingOnClickListener ignores a click that follows another before the first has been
    // handled, so a quick double tap on the edit text calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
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
    MyPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeat call fail the null check above.
    this.target = null;

    target.backImg = null;
    target.titleTxt = null;
    target.editTxt = null;
    target.myRecyView = null;
    target.recyView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
  }
}
