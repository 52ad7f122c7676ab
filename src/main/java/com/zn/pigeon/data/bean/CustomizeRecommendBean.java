/*
 * Holds one recommended service offer as String fields with plain getters and setters. The fields
 * cover the organization, the offer title and texts, a price range, and a chain of service class
 * codes, each paired with a ...Str name field. Every method reads or writes a single field; no
 * value is parsed or checked.
 */
package com.zn.pigeon.data.bean;

public class CustomizeRecommendBean {


    private String orgservicesProfile;//介绍
    private String orgServceId;
    private String organizationName;//名称
    private String serviceTarget;
    /**
     * servicesClass, servicesSubClass and servicesChildrenClass each have a matching ...Str name
     * field; setting a code never fills its name, so both must be set for the code and name to
     * agree.
     */
    private String servicesClass;
    private String orgservicesTitle;
    private String servicesSubClass;
    private String orgservicesDetails;
    /**
     * priceUpper and priceLower are Strings, so any numeric compare or sort must parse them first;
     * OrderHandleBean keeps the same pair as ints.
     */
    private String priceUpper;
    private String organizationId;
    private String servicesClassStr;//服务大类名称
    /**
     * A String here, while OrderHandleBean keeps face as an int, so values cannot move between the
     * two classes without conversion.
     */
    private String face;
    private String servicesChildrenClassStr;//最小服务分类名称
    private String servicesChildrenClass;
    private String servicesType;
    /**
     * The only field with a non-null default: it starts as an empty String, so getFileUrl returns
     * a non-null value until setFileUrl is passed null.
     */
    private String fileUrl = "";

    private String recommendType;
    private String priceLower;
    private String servicesSubClassStr;

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * Stores whatever it is given, null included, which drops the empty-string default set on the
     * field.
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setPriceUpper(String priceUpper) {
        this.priceUpper = priceUpper;
    }

    public void setPriceLower(String priceLower) {
        this.priceLower = priceLower;
    }

    public void setOrgservicesProfile(String orgservicesProfile) {
        this.orgservicesProfile = orgservicesProfile;
    }

    public void setOrgServceId(String orgServceId) {
        this.orgServceId = orgServceId;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setServiceTarget(String serviceTarget) {
        this.serviceTarget = serviceTarget;
    }

    public void setServicesClass(String servicesClass) {
        this.servicesClass = servicesClass;
    }

    public void setOrgservicesTitle(String orgservicesTitle) {
        this.orgservicesTitle = orgservicesTitle;
    }

    public void setServicesSubClass(String servicesSubClass) {
        this.servicesSubClass = servicesSubClass;
    }

    public void setOrgservicesDetails(String orgservicesDetails) {
        this.orgservicesDetails = orgservicesDetails;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setServicesClassStr(String servicesClassStr) {
        this.servicesClassStr = servicesClassStr;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setServicesChildrenClassStr(String servicesChildrenClassStr) {
        this.servicesChildrenClassStr = servicesChildrenClassStr;
    }

    public void setServicesChildrenClass(String servicesChildrenClass) {
        this.servicesChildrenClass = servicesChildrenClass;
    }

    public void setServicesType(String servicesType) {
        this.servicesType = servicesType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    public void setServicesSubClassStr(String servicesSubClassStr) {
        this.servicesSubClassStr = servicesSubClassStr;
    }

    public String getPriceUpper() {
        return priceUpper;
    }

    public String getPriceLower() {
        return priceLower;
    }

    public String getOrgservicesProfile() {
        return orgservicesProfile;
    }

    public String getOrgServceId() {
        return orgServceId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getServiceTarget() {
        return serviceTarget;
    }

    public String getServicesClass() {
        return servicesClass;
    }

    public String getOrgservicesTitle() {
        return orgservicesTitle;
    }

    public String getServicesSubClass() {
        return servicesSubClass;
    }

    public String getOrgservicesDetails() {
        return orgservicesDetails;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getServicesClassStr() {
        return servicesClassStr;
    }

    public String getFace() {
        return face;
    }

    public String getServicesChildrenClassStr() {
        return servicesChildrenClassStr;
    }

    public String getServicesChildrenClass() {
        return servicesChildrenClass;
    }

    public String getServicesType() {
        return servicesType;
    }

    public String getRecommendType() {
        return recommendType;
    }

    public String getServicesSubClassStr() {
        return servicesSubClassStr;
    }


}
