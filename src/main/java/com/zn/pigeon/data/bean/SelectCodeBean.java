/*
 * Holds a chosen province, city and district, each as a display name paired with a code.
 */
package com.zn.pigeon.data.bean;

import java.io.Serializable;

public class SelectCodeBean implements Serializable {

    /**
     * Fields start as empty strings, not null, so getters on a fresh bean never return null. The
     * setters still accept and store null.
     */
    private String provinceStr = ""; // 省份名字
    private String provinceCode = ""; // 省份代码
    private String cityStr = ""; // 城市名字
    private String cityCode = ""; // 城市代码
    /**
     * The three levels are independent: setting a new province does not clear the city or district
     * already stored.
     */
    private String districtStr = ""; // 区域名字
    private String districtCode = ""; // 区域代码

    public String getProvinceStr() {
        return provinceStr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictStr() {
        return districtStr;
    }

    public void setDistrictStr(String districtStr) {
        this.districtStr = districtStr;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }


}
