/*
 * ButterKnife binding for the feedback screen. The constructor looks up three required views by
 * ID, puts them in the activity's package-private fields, and sets debouncing listeners on the
 * back and submit views that forward to onViewClicked. unbind() clears the fields and listeners
 * and may run only once; a second call throws IllegalStateException.
 */
package com.zn.pigeon.data.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

/**
 * Binds the title, the type group and the text field, and routes the back and submit clicks to
 * onViewClicked.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewBackImg;

  private View viewSubmitTxt;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view spans the whole window, so it contains every ID from the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type, naming the field from the quoted text in
    // the message.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.id_title_default_title_txt, "field 'titleTxt'", TextView.class);
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.id_feed_back_type_group, "field 'typeGroup'", RadioGroup.class);
    target.contentEdt = Utils.findRequiredViewAsType(source, R.id.id_feed_back_content_edt, "field 'contentEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_title_default_back_img, "method 'onViewClicked'");
    viewBackImg = view;
    // The debouncing listener ignores a second click that comes before the first is handled, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_feed_back_submit_txt, "method 'onViewClicked'");
    // The view is kept so that unbind can remove its listener.
    viewSubmitTxt = view;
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
    FeedBackActivity target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.typeGroup = null;
    target.contentEdt = null;

    // Removing the listeners drops their hold on the activity, which the anonymous classes
    // capture.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSubmitTxt.setOnClickListener(null);
    viewSubmitTxt = null;
  }
}
