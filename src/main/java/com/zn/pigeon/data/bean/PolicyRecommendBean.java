/*
 * Pairs a type string with one packaged service description, kept in a nested holder of service
 * name, profile, price, file address and id. Both classes only store and return values through
 * setters and getters, with no checks, and all of their fields start null.
 */
package com.zn.pigeon.data.bean;

public class PolicyRecommendBean {

    private String type; // 类型

    private ServiceContentEntity serviceContent; // 打包的服务



    public void setServiceContent(ServiceContentEntity serviceContent) {
        this.serviceContent = serviceContent;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ServiceContentEntity getServiceContent() {
        return serviceContent;
    }

    public String getType() {
        return type;
    }


    /**
     * ServiceContentEntity is a non-static inner class, so it can only be created from an
     * enclosing PolicyRecommendBean, as in bean.new ServiceContentEntity(). Unlike PolicyBean,
     * neither class here implements Serializable.
     */
    public class ServiceContentEntity {

        /**
         * The price is a string, not a number, and is returned exactly as it was set.
         */
        private String priceUpper; // 价格
        private String orgservicesProfile; // 服务简介
        private String orgservicesTitle;  // 服务名称
        private String fileUrl; // 文件地址
        private String orgservicesId; // id号

        public void setPriceUpper(String priceUpper) {
            this.priceUpper = priceUpper;
        }

        public void setOrgservicesProfile(String orgservicesProfile) {
            this.orgservicesProfile = orgservicesProfile;
        }

        public void setOrgservicesTitle(String orgservicesTitle) {
            this.orgservicesTitle = orgservicesTitle;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setOrgservicesId(String orgservicesId) {
            this.orgservicesId = orgservicesId;
        }

        public String getPriceUpper() {
            return priceUpper;
        }

        public String getOrgservicesProfile() {
            return orgservicesProfile;
        }

        public String getOrgservicesTitle() {
            return orgservicesTitle;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getOrgservicesId() {
            return orgservicesId;
        }
    }
}
