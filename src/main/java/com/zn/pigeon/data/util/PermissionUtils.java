/*
 * Requests groups of Android runtime permissions through the Acp library and relays the outcome to
 * a caller-supplied PermissionListener. Each add...Permission method builds an AcpOptions with its
 * own permission array. It then wraps the listener in an AcpListener that forwards onGranted or
 * onDenied, and hands both to Acp.getInstance(context).request. The four methods differ only in
 * the permissions they ask for, plus a GPS check and toast in the location request.
 */
package com.zn.pigeon.data.util;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;

/**
 * 用于向用户申请权限的帮助类
 *
 */
public class PermissionUtils {
    /**
     * Callback that callers implement; onDenied receives the list that Acp reports as denied.
     */
    public interface PermissionListener {
        void onGranted();

        void onDenied(List<String> deniedPermissions);
    }

    /**
     * Asks for camera access plus external-storage read and write access.
     */
    public static void addWritePermission(Context activity, final PermissionListener permissionListener) {
        String[] permission = new String[]{
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(permission)
                .build();
        // Forwards Acp's result to permissionListener; a null listener is allowed and simply gets
        // no callback.
        AcpListener acpListener = new AcpListener() {
            @Override
            public void onGranted() {
                if (permissionListener != null) {
                    permissionListener.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (permissionListener != null) {
                    permissionListener.onDenied(permissions);
                }
            }
        };
        // The context is handed to Acp as is; the outcome arrives through acpListener, not as a
        // return value.
        Acp.getInstance(activity).request(options, acpListener);
    }

    /**
     * 定位权限
     */
    public static void addLocationPermission(Context activity, final PermissionListener permissionListener) {
        // 没有打开GPS可能导致定位失败或定位不准，因此加个判断
        LocationManager locManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, and a disabled switch just shows a toast; the
        // permission request below still goes ahead. The toast goes through T.showToast, which
        // drops it if another toast was shown less than 1.5 seconds earlier.
        boolean enabled = locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            T.showToast("未打开位置开关，可能导致定位失败或定位不准!");
        }

        // Fine location, coarse location, storage write and phone state are requested together.
        String[] permission = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };

        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(permission)
                .build();
        // Same forwarding as in addWritePermission; a null listener gets no callback.
        AcpListener acpListener = new AcpListener() {
            @Override
            public void onGranted() {
                if (permissionListener != null) {
                    permissionListener.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (permissionListener != null) {
                    permissionListener.onDenied(permissions);
                }
            }
        };
        Acp.getInstance(activity).request(options, acpListener);
    }

    /**
     * Requests the camera permission alone, with the same listener forwarding as the other
     * methods.
     */
    public static void addCamerPermission(Context activity, final PermissionListener permissionListener) {
        String[] permission = new String[]{
                Manifest.permission.CAMERA,
        };

        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(permission)
                .build();
        AcpListener acpListener = new AcpListener() {
            @Override
            public void onGranted() {
                if (permissionListener != null) {
                    permissionListener.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (permissionListener != null) {
                    permissionListener.onDenied(permissions);
                }
            }
        };
        Acp.getInstance(activity).request(options, acpListener);
    }


    /**
     * Requests microphone, network state, internet, phone state and storage write together.
     */
    public static void addVoicePermission(Context activity, final PermissionListener permissionListener) {
        String[] permission = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(permission)
                .build();
        AcpListener acpListener = new AcpListener() {
            @Override
            public void onGranted() {
                if (permissionListener != null) {
                    permissionListener.onGranted();
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                if (permissionListener != null) {
                    permissionListener.onDenied(permissions);
                }
            }
        };
        Acp.getInstance(activity).request(options, acpListener);
    }
}
