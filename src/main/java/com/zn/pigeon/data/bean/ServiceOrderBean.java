/*
 * Holds one service order application: the requested service and its provider, a description and
 * an attached file, the apply time, and the order's state as both a number and a text. It is a
 * plain mutable record whose setters overwrite single fields and whose getters return them. It
 * shares its field names with ProcessOrderBean but has no region, coverage or confirmation fields.
 */
package com.zn.pigeon.data.bean;

public class ServiceOrderBean {

    /**
     * applyTime is a string returned exactly as it was set, with no format check.
     */
    private String applyTime; // 申请时间
    private String serviceType; // 类型
    private String instructions; // 描述
    /**
     * state reads 0 until it is set, and nothing keeps it in step with stateStr; each must be set
     * on its own.
     */
    private int state; // 状态
    private String serviceId; // 服务id
    private String serviceOrganizationId; // 服务商id
    private String stateStr; // 状态
    private String contentFile; // 文件
    /**
     * All String fields, the phone number included, start null and are stored without trimming or
     * validation.
     */
    private String servicePhone; // 服务商电话
    private String serviceName; // 服务名
    private String serviceEName; // 统一社会信用

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public void setContentFile(String contentFile) {
        this.contentFile = contentFile;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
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

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setServiceEName(String serviceEName) {
        this.serviceEName = serviceEName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getContentFile() {
        return contentFile;
    }

    public String getServicePhone() {
        return servicePhone;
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

    public String getServiceName() {
        return serviceName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getServiceEName() {
        return serviceEName;
    }
}
