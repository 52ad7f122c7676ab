/*
 * Groups a list of ColumnChildBean entries under one labelType and labelTypeName, through plain
 * getters and setters with no checks.
 */
package com.zn.pigeon.data.bean;

import java.util.List;

/**
 * 栏目
 */

public class ColumnBean {

    /**
     * Null until set; setLabelList keeps the caller's list reference, so later changes to that
     * list show through getLabelList.
     */
    private List<ColumnChildBean> labelList;
    private String labelType;
    private String labelTypeName;

    public void setLabelList(List<ColumnChildBean> labelList) {
        this.labelList = labelList;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public void setLabelTypeName(String labelTypeName) {
        this.labelTypeName = labelTypeName;
    }

    public List<ColumnChildBean> getLabelList() {
        return labelList;
    }

    public String getLabelType() {
        return labelType;
    }

    public String getLabelTypeName() {
        return labelTypeName;
    }

}
