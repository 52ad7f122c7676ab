/*
 * Inflates the fragment_financing_service layout with no bound views. The fragment serves as its
 * own IBaseView for a BasePersenter2: load callbacks show or hide the base class's loading
 * indicator, and an error shows its text as a toast. No request is issued, and success results are
 * ignored.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.util.T;

public class FinancingServiceFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    private String argument;

    /**
     * Stores s in the Bundle under key "s"; the overridden setArguments then caches it in
     * argument.
     */
    public static FinancingServiceFragment getInstance(String s) {
        Bundle args = new Bundle();
        args.putString("s", s);
        FinancingServiceFragment fragment = new FinancingServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        // args must be non-null, since getString is called on it directly.
        super.setArguments(args);
        argument = args.getString("s");
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_financing_service;
    }

    @Override
    public void showSuccess(ClientSuccessResult success) throws Exception {

    }

    @Override
    public void showErr(ClientErrorResult err) throws Exception {
        // Shows the error text carried by the result as a toast.
        T.showToast(err.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }
}
