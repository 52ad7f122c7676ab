/*
 * Holds one column entry: an int id, a String value and an int sort key, with plain getters and
 * setters.
 */
package com.zn.pigeon.data.bean;

public class LabelBean {

    /**
     * Nothing here sorts by columnSort; an unset value reads 0.
     */
    private int columnSort;
    private int columnId;
    private String columnValue;

    public void setColumnSort(int columnSort) {
        this.columnSort = columnSort;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setColumnValue(String columnValue) {
        this.columnValue = columnValue;
    }

    public int getColumnSort() {
        return columnSort;
    }

    public int getColumnId() {
        return columnId;
    }

    public String getColumnValue() {
        return columnValue;
    }
}
