package com.baidu.location;

/** Stand-in for Baidu location's LocationClientOption: the request settings, kept as given. */
public class LocationClientOption {
    boolean isNeedAddress;
    String coorType;
    int scanSpan;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
