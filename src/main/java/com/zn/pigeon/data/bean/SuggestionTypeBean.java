/*
 * Holds one ordered dictionary entry: a value string and its sort number, which reads 0 until set.
 */
package com.zn.pigeon.data.bean;

public class SuggestionTypeBean {

    private int dic_order; // 排序号
    private String value; // 值

    public void setDic_order(int dic_order) {
        this.dic_order = dic_order;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getDic_order() {
        return dic_order;
    }

    public String getValue() {
        return value;
    }
}
