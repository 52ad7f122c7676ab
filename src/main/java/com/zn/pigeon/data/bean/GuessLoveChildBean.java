/*
 * Holds one label entry with the same fields and types as ColumnChildBean except ifCheck, plus a
 * boolean check flag. The two classes share no supertype, so code that handles both must copy
 * field by field.
 */
package com.zn.pigeon.data.bean;

public class GuessLoveChildBean {

    private long insDate;
    private String updUserId;
    private int labelType;
    private String labelValue;
    private int id;
    private String insUserId;
    private String delFlag;
    private int enableFlag;
    private String updDate;
    /**
     * The field is named isCheck but its accessors are isCheck() and setCheck, so bean-style tools
     * see a property called check; it starts false and only setCheck changes it.
     */
    private boolean isCheck = false;

    public void setInsDate(long insDate) {
        this.insDate = insDate;
    }

    public void setUpdUserId(String updUserId) {
        this.updUserId = updUserId;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsUserId(String insUserId) {
        this.insUserId = insUserId;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setEnableFlag(int enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }

    public long getInsDate() {
        return insDate;
    }

    public String getUpdUserId() {
        return updUserId;
    }

    public int getLabelType() {
        return labelType;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public int getId() {
        return id;
    }

    public String getInsUserId() {
        return insUserId;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public int getEnableFlag() {
        return enableFlag;
    }

    public String getUpdDate() {
        return updDate;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
