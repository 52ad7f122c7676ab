/*
 * Shared base for the app's screens. onCreate sets the layout from setLayoutId(), binds views with
 * ButterKnife, registers the activity with App, then calls init() and initEvent() in that order,
 * so both hooks can already use the bound views and mContext. The two status bar helpers either
 * recolor the bar or make it transparent with content drawn beneath it. One loading dialog per
 * activity is created on first use by showLoading(). onDestroy dismisses that dialog, unregisters
 * the activity from App and unbinds the views before the framework teardown runs.
 */
package com.zn.pigeon.data.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zn.pigeon.data.App;
import com.zn.pigeon.data.dialog.LoadIngDialog;

/**
 * Base of every screen: sets the layout, binds the views, then runs init() and initEvent().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Unbinder unbinder;
    private LoadIngDialog loadIngDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks the annotated
        // views up by ID in it.
        setContentView(setLayoutId());
        unbinder = ButterKnife.bind(this);
        mContext = this;
        App.getInstance().addActivity(this);
        init();
        initEvent();
    }

    public abstract int setLayoutId();

    public abstract void init();

    public abstract void initEvent();

    /**
     * 设置状态栏颜色，白色时状态栏文字为深色
     */
    public void setStatusBarBgColor(Context context, int colorRes) {
        // The context is cast to Activity, so passing any other Context, such as the application,
        // throws ClassCastException.
        Window window = ((Activity) context).getWindow();
        int color = ContextCompat.getColor(context, colorRes);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only exact opaque white switches to dark status bar icons; any other color, even a
            // near-white, clears the flag so the icons stay light. The flag exists from API 23,
            // hence the version check.
            if (color == Color.WHITE) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public void setStatusTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This replaces all system UI flags rather than adding to them, so a light status bar flag
        // set earlier by setStatusBarBgColor is dropped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void showLoading() {
        // A dialog cannot be shown on a window that is going away, so the call does nothing then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Created once and reused, so repeated calls show the same dialog rather than stacking new
        // ones.
        if (loadIngDialog == null) {
            loadIngDialog = new LoadIngDialog(this);
        }
        loadIngDialog.show();
    }

    public void hideLoading() {
        if (loadIngDialog != null && loadIngDialog.isShowing()) {
            loadIngDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window is torn down, so it is not left
        // attached to a dead window.
        hideLoading();
        App.getInstance().removeActivity(this);
        // After this the bound view fields are null, so nothing may touch them once onDestroy has
        // run.
        unbinder.unbind();
        super.onDestroy();
    }
}
