package com.baidu.location;

/** Stand-in for Baidu location's BDLocation: result type, city and Baidu city code of one fix. */
public class BDLocation {
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeServerError = 167;

    private final int locType;
    private final String city;
    private final String cityCode;

    BDLocation(int locType, String city, String cityCode) {
        this.locType = locType;
        this.city = city;
        this.cityCode = cityCode;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }
}
