/*
 * ButterKnife binding for the loan list screen. The constructor looks up the title and list views
 * as required views and puts a debouncing listener on the back view. unbind() nulls the fields,
 * removes the listener and throws IllegalStateException if it is called a second time.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

/**
 * Binds the title and the list, and routes the back click to onViewClicked.
 */
public class FinancingOrderActivity_ViewBinding implements Unbinder {
  private FinancingOrderActivity target;

  private View viewBackImg;

  @UiThread
  public FinancingOrderActivity_ViewBinding(FinancingOrderActivity target) {
    // Searching from the decor view finds any ID in the layout that setContentView inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancingOrderActivity_ViewBinding(final FinancingOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    // Throws if id_recy is missing or not a RecyclerView, naming field 'recyView' in the message.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    viewBackImg = view;
    // Debounced, so a quick double tap on back calls onViewClicked only once.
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
    FinancingOrderActivity target = this.target;
    // A null target shows that the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.recyView = null;

    // Removing the listener releases the activity, which the anonymous listener captures.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
