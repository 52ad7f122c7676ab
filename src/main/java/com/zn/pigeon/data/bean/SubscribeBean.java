/*
 * A subscribed policy with its text fields as strings and the list of labels it matched. Its ID is
 * stored under policyId rather than id. readingCount is the only field with a setter, so it is the
 * one value that can be changed once the bean exists.
 */
package com.zn.pigeon.data.bean;

import java.util.List;

/**
 * 订阅政策
 */
public class SubscribeBean {

    private String policyId; // 政策ID
    private String title; // 标题
    private String author; // 发文单位
    private String time; // 发文日期
    private String content; // 内容
    private String readingCount; // 阅读次数
    private List<String> labelList; // 命中的标签

    public void setReadingCount(String readingCount) {
        this.readingCount = readingCount;
    }

    public String getPolicyId() {
        return policyId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getReadingCount() {
        return readingCount;
    }

    public List<String> getLabelList() {
        return labelList;
    }
}
