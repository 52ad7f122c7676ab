/*
 * Presenter that drives an IBaseView through one request: it shows loading, runs BaseModel.get,
 * then dismisses loading and hands over the success or error result. The view comes from the
 * constructor and is held strongly, separate from the weak reference that attachView sets. Each
 * view call is wrapped in try/catch because the IBaseView methods declare Exception. A throw there
 * is only printed, so the request still runs even if showLoad fails.
 */
package com.zn.pigeon.data.base;

import com.zn.pigeon.data.client.ClientBean;

public class BasePersenter2<T> extends BasePersenter<T> {

    private IBaseModel model = new BaseModel();
    private IBaseView mView;

    public BasePersenter2(IBaseView mView) {
        this.mView = mView;
    }

    @Override
    public void fectch(ClientBean mClient) {
        try {
            mView.showLoad();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This form always tags the request 0, so a screen with several requests cannot tell their
        // results apart. The requestCode overload exists for that case.
        model.get(0, mClient, new OnBaseModelListener() {
            @Override
            public void success(ClientSuccessResult result) {
                try {
                    // If showLoadDismiss throws, showSuccess in the same try is skipped.
                    mView.showLoadDismiss();
                    mView.showSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(ClientErrorResult result) {
                try {
                    // If showLoadDismiss throws, showErr in the same try is skipped.
                    mView.showLoadDismiss();
                    mView.showErr(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 可以区分一个界面多个接口的区分做不同的操作
     */
    public void fectch(final int requestCode, final ClientBean mClient) {
        try {
            mView.showLoad();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // requestCode passes through BaseModel unchanged into the result, so showSuccess and
        // showErr can branch on it.
        model.get(requestCode, mClient, new OnBaseModelListener() {
            @Override
            public void success(ClientSuccessResult result) {
                try {
                    mView.showLoadDismiss();
                    mView.showSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(ClientErrorResult result) {
                try {
                    mView.showLoadDismiss();
                    mView.showErr(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
