/*
 * Holds one policy document record as a plain mutable object: text fields for title, body, source
 * and dates, three lists of category strings and a list of weighted labels, each reached only
 * through a getter and a setter. No method validates, parses or copies anything. Every setter
 * stores the value it is given, and every getter returns the stored reference, so a caller sees
 * the same list objects it handed in. The class and its nested label type both implement
 * Serializable.
 */
package com.zn.pigeon.data.bean;

import java.io.Serializable;
import java.util.List;

public class PolicyBean implements Serializable {

    /**
     * Every field starts null until its setter runs; none has a default value.
     */
    private String type; // 类型

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The list setters keep the caller's list itself, so later changes to that list, or to a list
     * returned by a getter, also change this bean's state.
     */
    private List<String> policy_support_form; // 政策支持形式
    private String contentAfter; // 文章正文
    private String author; // 作者
    private String contentNo; // 文号
    private String channel; // 频道
    /**
     * Dates and counts such as deadTime, readingCount and time are kept as strings and never
     * parsed here, so their format is whatever the setter received.
     */
    private String deadTime; // 有效期
    private String collectionFlag; // 收藏标记
    private List<String> industry; // 行业分类
    private String source; // 来源出处
    private List<LabelEntity> label; // 标签列表
    private String title; // 标题
    private String content; // 内容
    private String url; // 来源url
    private String publishTo; // 发行地
    private String readingCount; // 阅读次数
    private List<String> influence_subject; // 影响主体
    private String _id; // ID
    private String time; // 发文日期

    public void setPolicy_support_form(List<String> policy_support_form) {
        this.policy_support_form = policy_support_form;
    }

    public void setContentAfter(String contentAfter) {
        this.contentAfter = contentAfter;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContentNo(String contentNo) {
        this.contentNo = contentNo;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeadTime(String deadTime) {
        this.deadTime = deadTime;
    }

    public void setCollectionFlag(String collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public void setIndustry(List<String> industry) {
        this.industry = industry;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLabel(List<LabelEntity> label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public void setReadingCount(String readingCount) {
        this.readingCount = readingCount;
    }

    public void setInfluence_subject(List<String> influence_subject) {
        this.influence_subject = influence_subject;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getPolicy_support_form() {
        return policy_support_form;
    }

    public String getContentAfter() {
        return contentAfter;
    }

    public String getAuthor() {
        return author;
    }

    public String getContentNo() {
        return contentNo;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeadTime() {
        return deadTime;
    }

    public String getCollectionFlag() {
        return collectionFlag;
    }

    public List<String> getIndustry() {
        return industry;
    }

    public String getSource() {
        return source;
    }

    public List<LabelEntity> getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishTo() {
        return publishTo;
    }

    public String getReadingCount() {
        return readingCount;
    }

    public List<String> getInfluence_subject() {
        return influence_subject;
    }

    public String get_id() {
        return _id;
    }

    public String getTime() {
        return time;
    }

    /**
     * LabelEntity is a non-static inner class, so each instance holds a reference to an enclosing
     * PolicyBean and must be built from one, as in policy.new LabelEntity(). Serializing a label
     * also writes that enclosing bean.
     */
    public class LabelEntity implements Serializable {

        private String label; // 标签
        /**
         * type and weight are primitives, so an unset label reads 0 and 0.0 rather than null.
         */
        private int type; // 类型
        private double weight; // 权重

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getWeight() {
            return weight;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }
    }

}
