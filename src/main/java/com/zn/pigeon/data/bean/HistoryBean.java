/*
 * Holds one history record as plain fields with getters and setters: an offer title, id and order,
 * service class codes, String times, an opinion text, and two status pairs. Each status is kept
 * twice, as an int code and a display name, and nothing keeps a pair in step.
 */
package com.zn.pigeon.data.bean;

public class HistoryBean {

    /**
     * outOrderTime and subTime are Strings, not longs as in FinancingOrderBean, so they cannot be
     * ordered numerically without parsing.
     */
    private String outOrderTime;
    /**
     * servicesClass, servicesSubClass, servicesChildrenClass and servicesLastClass are four
     * service class codes with no name fields beside them, unlike OrderHandleBean.
     */
    private String servicesClass;
    private String applyOpinion;
    private String orgservicesTitle;
    private String servicesSubClass;
    private String subTime;
    private String acceptStateName;
    private String stateName;
    /**
     * A String, so an order value keeps any leading zeros or letters exactly as given.
     */
    private String orgservicesOrder;
    private String servicesChildrenClass;
    /**
     * acceptState pairs with acceptStateName and state with stateName; both ints read 0 when never
     * set, which cannot be told apart from a real 0 code.
     */
    private int acceptState;
    private int state;
    private String orgservicesId;
    private String servicesLastClass;

    public void setOutOrderTime(String outOrderTime) {
        this.outOrderTime = outOrderTime;
    }

    public void setServicesClass(String servicesClass) {
        this.servicesClass = servicesClass;
    }

    public void setApplyOpinion(String applyOpinion) {
        this.applyOpinion = applyOpinion;
    }

    public void setOrgservicesTitle(String orgservicesTitle) {
        this.orgservicesTitle = orgservicesTitle;
    }

    public void setServicesSubClass(String servicesSubClass) {
        this.servicesSubClass = servicesSubClass;
    }

    public void setSubTime(String subTime) {
        this.subTime = subTime;
    }

    public void setAcceptStateName(String acceptStateName) {
        this.acceptStateName = acceptStateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setOrgservicesOrder(String orgservicesOrder) {
        this.orgservicesOrder = orgservicesOrder;
    }

    public void setServicesChildrenClass(String servicesChildrenClass) {
        this.servicesChildrenClass = servicesChildrenClass;
    }

    public void setAcceptState(int acceptState) {
        this.acceptState = acceptState;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setOrgservicesId(String orgservicesId) {
        this.orgservicesId = orgservicesId;
    }

    public void setServicesLastClass(String servicesLastClass) {
        this.servicesLastClass = servicesLastClass;
    }

    public String getOutOrderTime() {
        return outOrderTime;
    }

    public String getServicesClass() {
        return servicesClass;
    }

    public String getApplyOpinion() {
        return applyOpinion;
    }

    public String getOrgservicesTitle() {
        return orgservicesTitle;
    }

    public String getServicesSubClass() {
        return servicesSubClass;
    }

    public String getSubTime() {
        return subTime;
    }

    public String getAcceptStateName() {
        return acceptStateName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getOrgservicesOrder() {
        return orgservicesOrder;
    }

    public String getServicesChildrenClass() {
        return servicesChildrenClass;
    }

    public int getAcceptState() {
        return acceptState;
    }

    public int getState() {
        return state;
    }

    public String getOrgservicesId() {
        return orgservicesId;
    }

    public String getServicesLastClass() {
        return servicesLastClass;
    }
}
