/*
 * Connects an IndexFragment to its inflated layout. The constructor looks up three required views
 * and stores them in the fragment's fields. It then attaches debounced click listeners to three
 * more views, and all of them forward to the fragment's onViewClicked. unbind reverses this: it
 * nulls those fields, detaches each listener and drops each stored view, and it can succeed only
 * once per binding.
 */
package com.zn.pigeon.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.view.MagicIndicatorView;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  private View view7f0801bf;

  private View view7f0801c1;

  private View view7f08013a;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    // target is kept so unbind can clear its fields; unbind nulls it, which is how a second call
    // is detected and rejected.
    this.target = target;

    View view;
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.index_city_txt, "field 'cityTxt'", TextView.class);
    target.magicView = Utils.findRequiredViewAsType(source, R.id.magic_view, "field 'magicView'", MagicIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_index, "field 'viewPager'", ViewPager.class);
    // Each clicked view is stored in its own field so unbind can remove its listener; all three
    // share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.index_city_layout, "method 'onViewClicked'");
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_search_txt, "method 'onViewClicked'");
    view7f0801c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_index_column_img, "method 'onViewClicked'");
    view7f08013a = view;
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
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so if anything below throws, a later unbind
    // still fails fast.
    this.target = null;

    target.cityTxt = null;
    target.magicView = null;
    target.viewPager = null;

    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
    view7f0801c1.setOnClickListener(null);
    view7f0801c1 = null;
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
  }
}
