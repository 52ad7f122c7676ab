/*
 * Holds one filter option: a category string, its item count and whether the option is checked.
 */
package com.zn.pigeon.data.bean;

import java.io.Serializable;

public class ScreenBean implements Serializable {

    /**
     * check starts false and count starts 0 until their setters run.
     */
    private boolean check;
    private String faceting; // 目录
    private int count; // 个数

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setFaceting(String faceting) {
        this.faceting = faceting;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFaceting() {
        return faceting;
    }

    public int getCount() {
        return count;
    }
}
