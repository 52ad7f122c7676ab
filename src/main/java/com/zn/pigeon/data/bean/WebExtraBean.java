/*
 * Carries a link and a title choice, where titleState selects one of the three TITLE_STATE
 * constants.
 */
package com.zn.pigeon.data.bean;

import java.io.Serializable;

public class WebExtraBean implements Serializable {

    /**
     * 党员标题
     */
    public static final int TITLE_STATE_PARTY = 0;

    /**
     * 社区贫困标题
     */
    public static final int TITLE_STATE_POOR = 1;


    /**
     * 社区Tonic标题
     */
    public static final int TITLE_STATE_TONICE = 2;

    private String url; // 链接

    /**
     * Defaults to TITLE_STATE_PARTY, which the two shorter constructors keep. setTitleState and
     * the two-argument constructor accept any int, not only 0, 1 or 2.
     */
    private int titleState = TITLE_STATE_PARTY; //不同的标题

    /**
     * url stays null until setUrl is called.
     */
    public WebExtraBean() {

    }

    public WebExtraBean(String url) {
        this.url = url;
    }

    public WebExtraBean(String url, int titleState) {
        this.url = url;
        this.titleState = titleState;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTitleState() {
        return titleState;
    }

    public void setTitleState(int titleState) {
        this.titleState = titleState;
    }
}
