/*
 * Connects SearchResultActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each view by id, stores it in the matching activity field, and gives
 * the clickable views a listener that forwards to onViewClicked. It keeps the clickable views so
 * that unbind can later remove their listeners and clear every reference it set.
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
import com.zn.pigeon.data.ui.view.PullRefreshView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That is how a second unbind is detected.
   */
  private SearchResultActivity target;

  /**
   * The views that received click listeners are kept only so unbind can detach those listeners.
   */
  private View view2131231094;

  private View view2131231089;

  private View view2131231092;

  private View view2131231098;

  private View view2131231100;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the root, so any view id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.id_search_content_edt, "field 'contentEdt'", EditText.class);
    // The clear icon is needed both as a field and as a click source, so it is looked up once and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.id_search_del_img, "field 'delImg' and method 'onViewClicked'");
    target.delImg = Utils.castView(view, R.id.id_search_del_img, "field 'delImg'", ImageView.class);
    view2131231094 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a fast double tap
    // does not send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyView'", RecyclerView.class);
    target.degreeSortTxt = Utils.findRequiredViewAsType(source, R.id.id_search_degree_sort_txt, "field 'degreeSortTxt'", TextView.class);
    target.degreeSortImg = Utils.findRequiredViewAsType(source, R.id.id_search_degree_sort_img, "field 'degreeSortImg'", ImageView.class);
    target.timeSortTxt = Utils.findRequiredViewAsType(source, R.id.id_search_time_sort_txt, "field 'timeSortTxt'", TextView.class);
    target.timeSortImg = Utils.findRequiredViewAsType(source, R.id.id_search_time_sort_img, "field 'timeSortImg'", ImageView.class);
    // The back, filter and two sort views are not fields. Only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.id_search_back_img, "method 'onViewClicked'");
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_search_right_img, "method 'onViewClicked'");
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_search_degree_sort_layout, "method 'onViewClicked'");
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_search_time_sort_layout, "method 'onViewClicked'");
    view2131231100 = view;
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
    SearchResultActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdt = null;
    target.delImg = null;
    target.mRefresh = null;
    target.recyView = null;
    target.degreeSortTxt = null;
    target.degreeSortImg = null;
    target.timeSortTxt = null;
    target.timeSortImg = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from keeping
    // it alive after it is destroyed.
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
  }
}
