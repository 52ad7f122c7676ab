/*
 * Entry of the common-functions grid, holding an icon resource ID and a display name, both fixed
 * at construction.
 */
package com.zn.pigeon.data.bean;

/**
 * 常用功能入口：图标资源和名称
 */
public class UsualBean {

    private int icon; // 图标资源ID
    private String name; // 名称

    public UsualBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
