package com.zn.pigeon.data.bean;

/**
 * 我的订阅标签。labelId "-1" is the add item and "-2" a custom keyword.
 */
public class MyColumnBean {

    private String labelId; // 标签ID
    private String labelName; // 标签名称

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }
}
