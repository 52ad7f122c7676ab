/*
 * Holds one recommended service entry as a plain mutable record with no checks: its provider,
 * title, summary, image addresses and a price range.
 */
package com.zn.pigeon.data.bean;

public class RecommendBean {

    private String organizationId; // 服务商编号
    /**
     * priceUpper and priceLower are strings set independently, so nothing ensures that the lower
     * price is below the upper one or that either is numeric.
     */
    private String priceUpper; // 价格上
    private String face; // 封页
    private String priceLower; // 价格下
    /**
     * insDate is a long, unlike the string dates in the other beans here, and reads 0 when it was
     * never set.
     */
    private long insDate; // 创建时间
    private String className; // 模块
    /**
     * face and fileUrl are separate fields with no fallback between them; the getter returns null
     * for whichever one was not set.
     */
    private String fileUrl; // 封面
    private String id; // 服务编号
    private String title; // 标题
    private String introduction; // 内容简介

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPriceUpper(String priceUpper) {
        this.priceUpper = priceUpper;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setPriceLower(String priceLower) {
        this.priceLower = priceLower;
    }

    public void setInsDate(long insDate) {
        this.insDate = insDate;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getPriceUpper() {
        return priceUpper;
    }

    public String getFace() {
        return face;
    }

    public String getPriceLower() {
        return priceLower;
    }

    public long getInsDate() {
        return insDate;
    }

    public String getClassName() {
        return className;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }
}
