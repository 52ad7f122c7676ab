/*
 * Wires the eleven views of the policy content layout into PolicyContentFragment's fields and
 * clears them again. The fragment's init reads these fields, so they must be bound before it runs.
 * Each lookup throws IllegalStateException if its id is absent or the view has another type. No
 * listeners are installed, so unbind only nulls fields, and a second call to unbind throws because
 * target is already null.
 */
package com.zn.pigeon.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class PolicyContentFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null marks the bindings as cleared.
     */
    private PolicyContentFragment target;

    /**
     * Lookups run in the order shown, so a failure leaves the earlier fields set and the later
     * ones untouched.
     */
    @UiThread
    public PolicyContentFragment_ViewBinding(PolicyContentFragment target, View source) {
        this.target = target;

        target.subjectLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_subject_layout, "field 'subjectLayout'", LinearLayout.class);
        target.subjectTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_subject_txt, "field 'subjectTxt'", TextView.class);
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_user_layout, "field 'userLayout'", LinearLayout.class);
        target.userTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_user_txt, "field 'userTxt'", TextView.class);
        target.supportLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_support_layout, "field 'supportLayout'", LinearLayout.class);
        target.supportTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_support_txt, "field 'supportTxt'", TextView.class);
        target.objectLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_object_layout, "field 'objectLayout'", LinearLayout.class);
        target.objectTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_object_txt, "field 'objectTxt'", TextView.class);
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_content_txt, "field 'contentTxt'", TextView.class);
        // contentWeb must be a WebView, since the fragment calls WebView-only methods such as
        // loadDataWithBaseURL and loadUrl on it.
        target.contentWeb = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_content_web, "field 'contentWeb'", WebView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.id_fragment_policy_content_recy, "field 'recy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyContentFragment target = this.target;
        // A second unbind is rejected here with a clear message instead of writing into a fragment
        // this object has already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.subjectLayout = null;
        target.subjectTxt = null;
        target.userLayout = null;
        target.userTxt = null;
        target.supportLayout = null;
        target.supportTxt = null;
        target.objectLayout = null;
        target.objectTxt = null;
        target.contentTxt = null;
        target.contentWeb = null;
        target.recy = null;

        this.target = null;
    }
}
