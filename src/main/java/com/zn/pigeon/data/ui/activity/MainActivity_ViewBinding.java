/*
 * Connects MainActivity's pager and four bottom tab views to its fields by resource id, and routes
 * clicks on the tabs to onViewClicked. unbind reverses this by clearing the fields and the
 * listeners, and it may run only once.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.view.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Kept so unbind can remove the click listeners from the same views they were set on.
   */
  private View bottomIndexView;
  private View bottomBorrowView;
  private View bottomDiscoverView;
  private View bottomMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root under which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent from the layout, and castView throws if the
    // view is not a BottomNavigationView, so a mismatched layout fails at bind time.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.id_index_bottom_index, "field 'mBottomIndex' and method 'onViewClicked'");
    target.mBottomIndex = Utils.castView(view, R.id.id_index_bottom_index, "field 'mBottomIndex'", BottomNavigationView.class);
    bottomIndexView = view;
    // The debouncing listener suppresses rapid repeated clicks, then forwards the clicked view,
    // whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_index_bottom_borrow, "field 'mBottomBorrow' and method 'onViewClicked'");
    target.mBottomBorrow = Utils.castView(view, R.id.id_index_bottom_borrow, "field 'mBottomBorrow'", BottomNavigationView.class);
    bottomBorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_index_bottom_discover, "field 'mBottomDiscover' and method 'onViewClicked'");
    target.mBottomDiscover = Utils.castView(view, R.id.id_index_bottom_discover, "field 'mBottomDiscover'", BottomNavigationView.class);
    bottomDiscoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_index_bottom_mine, "field 'mBottomMine' and method 'onViewClicked'");
    target.mBottomMine = Utils.castView(view, R.id.id_index_bottom_mine, "field 'mBottomMine'", BottomNavigationView.class);
    bottomMineView = view;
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
    MainActivity target = this.target;
    // A second call throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it no longer holds references to these views.
    target.mPager = null;
    target.mBottomIndex = null;
    target.mBottomBorrow = null;
    target.mBottomDiscover = null;
    target.mBottomMine = null;

    bottomIndexView.setOnClickListener(null);
    bottomIndexView = null;
    bottomBorrowView.setOnClickListener(null);
    bottomBorrowView = null;
    bottomDiscoverView.setOnClickListener(null);
    bottomDiscoverView = null;
    bottomMineView.setOnClickListener(null);
    bottomMineView = null;
  }
}
