/*
 * Holds the attached view weakly, so a presenter that outlives its screen does not keep it alive.
 * Subclasses implement fectch to issue a request.
 */
package com.zn.pigeon.data.base;

import com.zn.pigeon.data.client.ClientBean;

import java.lang.ref.WeakReference;

/**
 * 功能 ：Base持有
 */
public abstract class BasePersenter<T> {
	protected WeakReference<T> mViewRef;

	public void attachView(T iBaseView) {
		mViewRef = new WeakReference<T>(iBaseView);
	}

	public abstract void fectch(ClientBean mClient);

	public void detach() {
		// Repeat calls do nothing, because the first call leaves the reference null.
		if (mViewRef != null) {
			mViewRef.clear();
			mViewRef = null;
		}
	}
}
