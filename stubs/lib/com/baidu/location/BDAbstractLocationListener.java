package com.baidu.location;

/** Stand-in for Baidu location's BDAbstractLocationListener: receives fixes and (optional) diagnostics. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String connectWifiList, int error) {
    }

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
