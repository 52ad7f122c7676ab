package com.zn.pigeon.data.base;

import android.os.Bundle;

/*
 * 功能 ：Base交互(View) M层：M层获取数据  但是M不获取普通界面那样拿到数据，M获取到数据用过接口回调给P   	1.在P里面实例化M层；2.P层在attachView时，绑定界面 View， 
 * V层 ：P层是交互的桥梁，了解View的生命周期，所以getData应在P层，今次封装，直接在V层
 * （new WeakReference<T>(mView) 弱引用，方便回收防止内存泄漏）
 */
public abstract class BaseIAct<V, T extends BasePersenter<V>> extends BaseActivity{
	protected T mPresent;
	
	
	/**
	 * The presenter is created and attached before getData(), so subclasses can use mPresent
	 * there. The subclass must implement V for the unchecked cast.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPresent = createPresent();// 初始化持有对象
		mPresent.attachView((V) this);// 绑定界面
		getData();// 获取数据
	}

	protected abstract void getData();

	protected abstract T createPresent();// 创建持有对象

	/**
	 * Detaches the view before the activity finishes tearing down.
	 */
	@Override
	protected void onDestroy() {
		mPresent.detach();// 解绑界面
		super.onDestroy();
	}



}
