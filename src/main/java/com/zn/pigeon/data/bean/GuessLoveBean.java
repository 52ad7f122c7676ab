/*
 * One category of labels, holding its name and the labels it groups, readable only through
 * getters.
 */
package com.zn.pigeon.data.bean;

import java.util.List;

/**
 * 猜你喜欢标签分类
 */
public class GuessLoveBean {

    private String labelTypeName; // 分类名称
    private List<GuessLoveChildBean> labelList; // 分类下的标签

    public String getLabelTypeName() {
        return labelTypeName;
    }

    public List<GuessLoveChildBean> getLabelList() {
        return labelList;
    }
}
