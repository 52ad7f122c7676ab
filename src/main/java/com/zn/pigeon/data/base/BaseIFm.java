/*
 * Fragment base for the presenter pattern. onCreate asks the subclass for a presenter, attaches
 * this fragment as its view and calls getData, and onDestroy detaches the presenter before the
 * superclass teardown.
 */
package com.zn.pigeon.data.base;

import android.os.Bundle;

public abstract class BaseIFm<V, T extends BasePersenter<V>> extends BaseFragment {

	protected T mPresent;

	/**
	 * 1.在P层 实例化M层 ；2.P层在attachView时 绑定V层
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPresent = createPresent();
		mPresent.attachView((V) this);
		getData();
	}

	protected abstract void getData();

	protected abstract T createPresent();

	@Override
	public void onDestroy() {
		mPresent.detach();
		super.onDestroy();
	}
}
