/*
 * Wraps a Baidu LocationClient that the constructor sets up once to return a single bd09ll fix
 * with address data each time start() is called. Callers register a listener first, then call
 * start(). start() and stop() check isStarted(), so repeated calls do nothing.
 */
package com.zn.pigeon.data.ui;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位封装：一次定位，带地址信息（城市、城市编码）
 */
public class LocationService {
    private LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // With the address requested, results carry the city and city code along with the
        // coordinates.
        option.setIsNeedAddress(true);
        // bd09ll is Baidu's own latitude/longitude system, the form its map SDK works in.
        option.setCoorType("bd09ll");
        // 0 locates once per start().
        option.setScanSpan(0);
        client.setLocOption(option);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
