/*
 * Holds one service order record: the provider and its contact details, the request and its file,
 * region codes, coverage, and the order state with its confirmation times. It is a plain mutable
 * record in which each setter overwrites one field and each getter returns it. No link is kept
 * between related fields. Compared with ServiceOrderBean, it adds region codes, coverage area and
 * order-confirmation fields.
 */
package com.zn.pigeon.data.bean;

public class ProcessOrderBean {

    /**
     * Every String field starts null until it is set.
     */
    private String serviceType; // 类型

    private String instructions; // 描述
    /**
     * Times such as orderConfirmTime, waitConfirmTime and applyTime are plain strings; no ordering
     * between them is checked or computed.
     */
    private String orderConfirmTime; // 服务时间
    /**
     * provinceCode and cityCode are independent strings; setting one neither checks nor clears the
     * other.
     */
    private String provinceCode; // 省份代码
    /**
     * state is an int, so an order whose state was never set reads 0. Nothing here keeps it in
     * step with stateStr, and changing one leaves the other as it was.
     */
    private int state; // 状态
    private String waitConfirmTime; // 等待时间
    private String orderConfirmType; // 服务类型
    private String cityCode; // 城市代码
    private String servicePhone; // 服务商电话
    private String serviceOrganizationId; // 服务商id
    private String stateStr; // 状态
    /**
     * contentFile holds whatever string the setter received; the bean neither opens nor checks it.
     */
    private String contentFile; // 文件
    private String coverageArea; // 覆盖范围
    private String applyTime; // 申请时间

    private String serviceId; // 服务id
    private String serviceName; // 服务名
    private String serviceEName; // 统一社会信用

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setOrderConfirmTime(String orderConfirmTime) {
        this.orderConfirmTime = orderConfirmTime;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceEName(String serviceEName) {
        this.serviceEName = serviceEName;
    }

    public void setWaitConfirmTime(String waitConfirmTime) {
        this.waitConfirmTime = waitConfirmTime;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public void setContentFile(String contentFile) {
        this.contentFile = contentFile;
    }

    public void setOrderConfirmType(String orderConfirmType) {
        this.orderConfirmType = orderConfirmType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setServiceOrganizationId(String serviceOrganizationId) {
        this.serviceOrganizationId = serviceOrganizationId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setCoverageArea(String coverageArea) {
        this.coverageArea = coverageArea;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getOrderConfirmTime() {
        return orderConfirmTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceEName() {
        return serviceEName;
    }

    public String getWaitConfirmTime() {
        return waitConfirmTime;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getContentFile() {
        return contentFile;
    }

    public String getOrderConfirmType() {
        return orderConfirmType;
    }

    public int getState() {
        return state;
    }

    public String getServiceOrganizationId() {
        return serviceOrganizationId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getCoverageArea() {
        return coverageArea;
    }
}
