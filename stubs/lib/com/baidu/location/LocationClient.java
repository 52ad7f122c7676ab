package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Baidu location's LocationClient. The device position is a setting: the system
 * properties location.city and location.cityCode. start() delivers one fix on the main looper to
 * each listener still registered: a network fix (161) with that city (address fields only with
 * setIsNeedAddress(true)) when both are set, else TypeServerError.
 */
public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        String city = System.getProperty("location.city");
        String cityCode = System.getProperty("location.cityCode");
        final BDLocation location = city != null && cityCode != null
                ? new BDLocation(BDLocation.TypeNetWorkLocation,
                        option.isNeedAddress ? city : null, option.isNeedAddress ? cityCode : null)
                : new BDLocation(BDLocation.TypeServerError, null, null);
        for (final BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    if (started && listeners.contains(listener)) {
                        listener.onReceiveLocation(location);
                    }
                }
            });
        }
    }

    public void stop() {
        started = false;
    }
}
