/*
 * Presenter-backed fragment base that adds visibility-driven lazy loading. onCreate builds and
 * attaches the presenter and calls getData. Each setUserVisibleHint call records isVisible and
 * routes to onVisible or onInvisible, and onVisible calls lazyLoad.
 */
package com.zn.pigeon.data.base;

import android.os.Bundle;

/*
 * 功能 ： Base交互(Fragment   普通版 无wrap)
 */
public abstract class CustomIFm<V, T extends BasePersenter<V>> extends BaseFragment {
    protected boolean isVisible = false;// 是否正在展示
    protected boolean isInit = false;// 是否初始化view
    protected boolean isFirst = true;// 是否首次加载
    protected boolean isPause = false;

    protected T mPresent;

    /**
     * 第一步，实例化holder,第二步绑定V，第三步V获取数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = createPresent();// 初始化持有对象
        mPresent.attachView((V) this);// 绑定界面
        getData();// 获取数据
    }

    protected abstract void getData();//获取数据

    protected abstract T createPresent();

    @Override
    public void onDestroy() {
        mPresent.detach();// 解绑界面
        super.onDestroy();

    }

    // 在这里实现Fragment数据的懒加载
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it. Every call with true runs lazyLoad again,
        // and isFirst and isInit are not updated here, so repeat loads are up to the subclass.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {
    }

    protected void onVisible() {
        lazyLoad();   //抽象方法
    }

    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isPause is set here and is not reset anywhere in this class.
        isPause = true;
    }
}
