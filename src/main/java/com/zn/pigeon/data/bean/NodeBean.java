/*
 * Holds one record whose field names mostly use underscores, with plain getters and setters. It
 * keeps last_status and lastStatus as two separate fields with separate accessors, so a value set
 * through one is never seen through the other.
 */
package com.zn.pigeon.data.bean;

public class NodeBean {


    private String visit_time;
    /**
     * A boolean whose getter is isValid_flg, so bean-style tools read it as property valid_flg; it
     * is false when never set.
     */
    private boolean valid_flg;
    /**
     * Distinct from lastStatus below; whichever of the two is set, the other stays null.
     */
    private String last_status;
    private String communicate_record;
    /**
     * ins_date is a long while visit_time is a String, so the two times use different forms and
     * need converting before comparison.
     */
    private long ins_date;
    private String customer_linker_name;
    private String stateStr;
    private String apply_id;
    /**
     * An int here, while ColumnChildBean keeps insUserId as a String.
     */
    private int ins_user_id;
    private String progress_id;
    private String service_linker_name;
    private String lastStatus;
    /**
     * status and stateStr are both Strings kept apart; setting one leaves the other unchanged.
     */
    private String status;

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public void setValid_flg(boolean valid_flg) {
        this.valid_flg = valid_flg;
    }

    public void setLast_status(String last_status) {
        this.last_status = last_status;
    }

    public void setCommunicate_record(String communicate_record) {
        this.communicate_record = communicate_record;
    }

    public void setIns_date(long ins_date) {
        this.ins_date = ins_date;
    }

    public void setCustomer_linker_name(String customer_linker_name) {
        this.customer_linker_name = customer_linker_name;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public void setIns_user_id(int ins_user_id) {
        this.ins_user_id = ins_user_id;
    }

    public void setProgress_id(String progress_id) {
        this.progress_id = progress_id;
    }

    public void setService_linker_name(String service_linker_name) {
        this.service_linker_name = service_linker_name;
    }

    public void setLastStatus(String lastStatus) {
        this.lastStatus = lastStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public boolean isValid_flg() {
        return valid_flg;
    }

    public String getLast_status() {
        return last_status;
    }

    public String getCommunicate_record() {
        return communicate_record;
    }

    public long getIns_date() {
        return ins_date;
    }

    public String getCustomer_linker_name() {
        return customer_linker_name;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getApply_id() {
        return apply_id;
    }

    public int getIns_user_id() {
        return ins_user_id;
    }

    public String getProgress_id() {
        return progress_id;
    }

    public String getService_linker_name() {
        return service_linker_name;
    }

    public String getLastStatus() {
        return lastStatus;
    }

    public String getStatus() {
        return status;
    }
}
