/*
 * Holds one label entry as plain fields with getters and setters, plus a boolean check flag kept
 * apart from the String field ifCheck. No method does more than read or write its own field.
 */
package com.zn.pigeon.data.bean;

public class ColumnChildBean {


    /**
     * Starts false and is never derived from ifCheck; setCheck and isCheck touch only this field,
     * so check and ifCheck can disagree until a caller syncs them.
     */
    private boolean check = false;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    private String delFlag;
    private int enableFlag;
    private int id;
    private String ifCheck;
    /**
     * insDate is a long while updDate is a String, so the two dates cannot be compared without
     * converting one of them first.
     */
    private long insDate;
    private String insUserId;
    /**
     * An int here, whereas ColumnBean keeps its labelType as a String, so matching an entry to its
     * group needs a conversion.
     */
    private int labelType;
    private String labelValue;
    private String updDate;
    private String updUserId;

    public void setInsDate(long insDate) {
        this.insDate = insDate;
    }

    public void setUpdUserId(String updUserId) {
        this.updUserId = updUserId;
    }

    public void setIfCheck(String ifCheck) {
        this.ifCheck = ifCheck;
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

    public String getIfCheck() {
        return ifCheck;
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
}
