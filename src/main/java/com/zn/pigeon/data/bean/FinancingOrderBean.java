/*
 * Holds one financing application record as plain fields with getters and setters. Amounts and
 * descriptive texts are Strings, times are longs and status is an int code beside a separate
 * description; nothing converts, checks or links these values.
 */
package com.zn.pigeon.data.bean;

public class FinancingOrderBean {

    private String statusDesc;
    private String productAmountDesc;
    private String mobile;
    private String intentionAmount;
    private long updateTime;
    /**
     * The field is named sLoanAmount, but its accessors are getLoanAmount and setLoanAmount, so
     * mapping that goes by accessor names sees a property called loanAmount, while mapping that
     * reads fields directly sees sLoanAmount.
     */
    private String sLoanAmount;
    private String productName;
    private String applyid;
    private String productIconUrl;
    /**
     * createTime and updateTime are longs that read 0 when unset; nothing here states their unit
     * or checks that the update comes after creation.
     */
    private long createTime;
    private String applyno;
    private String loanPurpose;
    /**
     * status is a bare int and statusDesc a separate String; neither setter updates the other, so
     * they can disagree.
     */
    private int status;

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setProductAmountDesc(String productAmountDesc) {
        this.productAmountDesc = productAmountDesc;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIntentionAmount(String intentionAmount) {
        this.intentionAmount = intentionAmount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setLoanAmount(String sLoanAmount) {
        this.sLoanAmount = sLoanAmount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public void setProductIconUrl(String productIconUrl) {
        this.productIconUrl = productIconUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setApplyno(String applyno) {
        this.applyno = applyno;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getProductAmountDesc() {
        return productAmountDesc;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIntentionAmount() {
        return intentionAmount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getLoanAmount() {
        return sLoanAmount;
    }

    public String getProductName() {
        return productName;
    }

    public String getApplyid() {
        return applyid;
    }

    public String getProductIconUrl() {
        return productIconUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getApplyno() {
        return applyno;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public int getStatus() {
        return status;
    }
}
