/*
 * Holds one application entry as plain fields with getters and setters: organization, offer title,
 * phone, apply time, an int price range, a state code with display text, and three service class
 * codes, each with a matching name field. Every method reads or writes a single field; nothing is
 * computed or checked.
 */
package com.zn.pigeon.data.bean;

public class OrderHandleBean {

    private String applyId;
    private String servicesSubClassName;
    private String stateStr;
    /**
     * An int here but a String in CustomizeRecommendBean, so values cannot pass between the two
     * classes without conversion.
     */
    private int face;
    private String phone;
    /**
     * priceUpper and priceLower are ints that read 0 when unset, so a missing bound shows as 0
     * rather than null; nothing checks that lower does not exceed upper.
     */
    private int priceUpper;
    private String organizationName;
    private String servicesLastClassName;
    private String servicesChildrenClassName;
    /**
     * servicesSubClass, servicesChildrenClass and servicesLastClass each pair with a ...Name
     * field, and setting a code never fills its name; unlike CustomizeRecommendBean there is no
     * top-level servicesClass field.
     */
    private String servicesSubClass;
    private String orgservicesTitle;
    private int priceLower;
    private String servicesChildrenClass;
    /**
     * state is an int code and stateStr its text; they are set separately and can disagree.
     */
    private int state;
    private String servicesLastClass;
    /**
     * A String, unlike the long times in FinancingOrderBean.
     */
    private String applyTime;

    public void setPriceUpper(int priceUpper) {
        this.priceUpper = priceUpper;
    }

    public void setPriceLower(int priceLower) {
        this.priceLower = priceLower;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setServicesLastClassName(String servicesLastClassName) {
        this.servicesLastClassName = servicesLastClassName;
    }

    public void setServicesSubClass(String servicesSubClass) {
        this.servicesSubClass = servicesSubClass;
    }

    public void setOrgservicesTitle(String orgservicesTitle) {
        this.orgservicesTitle = orgservicesTitle;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setServicesSubClassName(String servicesSubClassName) {
        this.servicesSubClassName = servicesSubClassName;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public void setFace(int face) {
        this.face = face;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServicesChildrenClassName(String servicesChildrenClassName) {
        this.servicesChildrenClassName = servicesChildrenClassName;
    }

    public void setServicesChildrenClass(String servicesChildrenClass) {
        this.servicesChildrenClass = servicesChildrenClass;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setServicesLastClass(String servicesLastClass) {
        this.servicesLastClass = servicesLastClass;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getPriceUpper() {
        return priceUpper;
    }

    public int getPriceLower() {
        return priceLower;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getServicesLastClassName() {
        return servicesLastClassName;
    }

    public String getServicesSubClass() {
        return servicesSubClass;
    }

    public String getOrgservicesTitle() {
        return orgservicesTitle;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getServicesSubClassName() {
        return servicesSubClassName;
    }

    public String getStateStr() {
        return stateStr;
    }

    public int getFace() {
        return face;
    }

    public String getPhone() {
        return phone;
    }

    public String getServicesChildrenClassName() {
        return servicesChildrenClassName;
    }

    public String getServicesChildrenClass() {
        return servicesChildrenClass;
    }

    public int getState() {
        return state;
    }

    public String getServicesLastClass() {
        return servicesLastClass;
    }

    public String getApplyTime() {
        return applyTime;
    }
}
