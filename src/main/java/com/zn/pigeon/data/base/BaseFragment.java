/*
 * Shared base for fragments. onAttach keeps the context, and onCreateView inflates getLayoutId(),
 * binds the views and calls init() every time a view is created, so init() runs again whenever the
 * view is rebuilt. The loading dialog is made on the host activity on first use; onDestroyView
 * unbinds the views and onDestroy dismisses the dialog.
 */
package com.zn.pigeon.data.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zn.pigeon.data.dialog.LoadIngDialog;

/**
 * Base of every fragment: inflates getLayoutId(), binds the views and runs init() on each view
 * creation.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;
    private LoadIngDialog loadIngDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves attaching the view to the container to the fragment manager, which adds it
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    /**
     * Uses the activity, so it works before the view exists.
     */
    public void showLoading() {
        Activity activity = getActivity();
        // getActivity() is null while the fragment is detached, and a dialog cannot be shown on a
        // finishing or destroyed activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (loadIngDialog == null) {
            loadIngDialog = new LoadIngDialog(activity);
        }
        loadIngDialog.show();
    }

    public void hideLoading() {
        if (loadIngDialog != null && loadIngDialog.isShowing()) {
            loadIngDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView makes a new Unbinder for each view, so each view creation is matched by one
        // unbind here.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
