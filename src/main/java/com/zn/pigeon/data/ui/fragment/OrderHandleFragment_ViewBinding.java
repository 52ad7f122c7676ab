/*
 * Attaches an OrderHandleFragment's refresh view and RecyclerView by id during construction,
 * throwing if either is missing or of the wrong type. unbind detaches them once and throws on any
 * later call because target has been cleared.
 */
package com.zn.pigeon.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.view.PullRefreshView;

public class OrderHandleFragment_ViewBinding implements Unbinder {
    private OrderHandleFragment target;

    @UiThread
    public OrderHandleFragment_ViewBinding(OrderHandleFragment target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_refresh, "field 'mRefresh'", PullRefreshView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderHandleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // No listeners were installed, so nulling the two fields is all that unbind has to undo.
        target.mRefresh = null;
        target.recyclerView = null;

        this.target = null;
    }
}
