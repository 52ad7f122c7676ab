/*
 * Holds one region record as plain fields with getters and setters, and nests more records of the
 * same type in a children list, so a whole region tree can hang from one root object. Nothing ties
 * fid or level to that list; any parent link or depth value is only what the caller sets. Unset
 * ints read 0 and unset Strings or lists read null.
 */
package com.zn.pigeon.data.bean;

import java.util.List;

/**
 * 城市数据
 */

public class CityBean {

    private String baiduCitycode;
    private int fid;
    private int level;
    private String regionCode;
    private String regionName;
    private String regionNameEn;
    private String regionShortnameEn;

    private int id;
    private String regionNameCh;

    /**
     * Stays null until setChildren is called, so code walking the tree must check for null before
     * iterating; the list is stored by reference, not copied.
     */
    private List<CityBean> children;//子集

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setRegionNameEn(String regionNameEn) {
        this.regionNameEn = regionNameEn;
    }

    public void setBaiduCitycode(String baiduCitycode) {
        this.baiduCitycode = baiduCitycode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setLevel(int level) {
        this.level = level;

    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionShortnameEn(String regionShortnameEn) {
        this.regionShortnameEn = regionShortnameEn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRegionNameCh(String regionNameCh) {
        this.regionNameCh = regionNameCh;
    }

    public int getFid() {
        return fid;
    }

    public String getRegionNameEn() {
        return regionNameEn;
    }

    public String getBaiduCitycode() {
        return baiduCitycode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public int getLevel() {

        return level;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionShortnameEn() {
        return regionShortnameEn;
    }

    public int getId() {
        return id;
    }

    public String getRegionNameCh() {
        return regionNameCh;
    }
}
