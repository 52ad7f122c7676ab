/*
 * Connects the views of the activity_city layout to CityActivity's fields and routes taps on seven
 * of them to onViewClicked. The constructor finds each required view under the given root, casts
 * it and assigns it to the activity, and attaches a debouncing click listener where a click is
 * bound. Each clickable view is also kept in a field of this class so that unbind can remove its
 * listener. unbind nulls the activity's fields and detaches every listener, and it may run only
 * once.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class CityActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private CityActivity target;

  /**
   * Each of these seven fields holds one clicked view from the constructor, so unbind can remove
   * its listener without looking it up again.
   */
  private View view2131230928;

  private View view2131231119;

  private View view2131230849;

  private View view2131230845;

  private View view2131230842;

  private View view2131230846;

  private View view2131230852;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Binds against the activity's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // A required view missing from the layout makes the lookup fail immediately, and the quoted
    // text names the field in that failure.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.keywordEdt = Utils.findRequiredViewAsType(source, R.id.id_city_keyword_edt, "field 'keywordEdt'", EditText.class);
    // delImg is both a field and a click source, so it is looked up once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.id_city_del_img, "field 'delImg' and method 'onViewClicked'");
    target.delImg = Utils.castView(view, R.id.id_city_del_img, "field 'delImg'", ImageView.class);
    view2131230928 = view;
    // The debouncing listener drops taps that come in rapid succession before it calls the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.id_city_location_txt, "field 'locationTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_city_province_layout, "field 'provinceLayout' and method 'onViewClicked'");
    target.provinceLayout = Utils.castView(view, R.id.ic_city_province_layout, "field 'provinceLayout'", LinearLayout.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.provinceTxt = Utils.findRequiredViewAsType(source, R.id.ic_city_province_txt, "field 'provinceTxt'", TextView.class);
    target.provinceView = Utils.findRequiredView(source, R.id.ic_city_province_view, "field 'provinceView'");
    view = Utils.findRequiredView(source, R.id.ic_city_city_layout, "field 'cityLayout' and method 'onViewClicked'");
    target.cityLayout = Utils.castView(view, R.id.ic_city_city_layout, "field 'cityLayout'", LinearLayout.class);
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.ic_city_city_txt, "field 'cityTxt'", TextView.class);
    target.cityView = Utils.findRequiredView(source, R.id.ic_city_city_view, "field 'cityView'");
    view = Utils.findRequiredView(source, R.id.ic_city_district_layout, "field 'districtLayout' and method 'onViewClicked'");
    target.districtLayout = Utils.castView(view, R.id.ic_city_district_layout, "field 'districtLayout'", LinearLayout.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.districtTxt = Utils.findRequiredViewAsType(source, R.id.ic_city_district_txt, "field 'districtTxt'", TextView.class);
    target.districtView = Utils.findRequiredView(source, R.id.ic_city_district_view, "field 'districtView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyclerView'", RecyclerView.class);
    // The back, clear and confirm views are not stored on the activity; they are only found to
    // attach click listeners.
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_city_clear_txt, "method 'onViewClicked'");
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_city_sure_txt, "method 'onViewClicked'");
    view2131230852 = view;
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
    CityActivity target = this.target;
    // A second call fails here instead of running into the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding its old views once the binding is
    // released.
    target.titleTxt = null;
    target.keywordEdt = null;
    target.delImg = null;
    target.locationTxt = null;
    target.provinceLayout = null;
    target.provinceTxt = null;
    target.provinceView = null;
    target.cityLayout = null;
    target.cityTxt = null;
    target.cityView = null;
    target.districtLayout = null;
    target.districtTxt = null;
    target.districtView = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the click callbacks.
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
