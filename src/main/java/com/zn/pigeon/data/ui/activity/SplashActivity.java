package com.zn.pigeon.data.ui.activity;

import android.os.Build;
import android.os.Handler;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SplashActivity extends BaseActivity {

  private final Handler handler = new Handler();

  @Override
  public void initEvent() {
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  public void init() {
    // The reflection runs only on API 28 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      closeAndroidPDialog();
    }

    setStatusTransparent(this);

    // Posts to the main looper. After 2000 ms it opens MainActivity and finishes, so Back does not
    // return to the splash; a splash left before then cancels it in onDestroy.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        MainActivity.open(mContext);
        finish();
      }
    }, 2000);
  }

  @Override
  protected void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  // Marks the hidden-API warning as already shown so Android P does not pop up its dialog.
  private void closeAndroidPDialog() {
    // Each step has its own try block. A missing class, method or field only prints a stack trace,
    // and startup continues.
    try {
      Class aClass = Class.forName("android.content.pm.PackageParser$Package");
      Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
      declaredConstructor.setAccessible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      Class cls = Class.forName("android.app.ActivityThread");
      Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
      declaredMethod.setAccessible(true);
      Object activityThread = declaredMethod.invoke(null);
      Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
      mHiddenApiWarningShown.setAccessible(true);
      mHiddenApiWarningShown.setBoolean(activityThread, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
