/*
 * Search hit for a policy, holding its ID, title, content, issuing unit, date and reading count,
 * all as strings. readingCount has the only setter, so it is the one field that can be changed
 * after the bean is built.
 */
package com.zn.pigeon.data.bean;

/**
 * 搜索结果
 */
public class SearchResultBean {

    private String id; // 政策ID
    private String title; // 标题
    private String content; // 内容
    private String publishOffice; // 发文单位
    private String publishDate; // 发文日期
    private String readingCount; // 阅读次数

    public void setReadingCount(String readingCount) {
        this.readingCount = readingCount;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPublishOffice() {
        return publishOffice;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getReadingCount() {
        return readingCount;
    }
}
