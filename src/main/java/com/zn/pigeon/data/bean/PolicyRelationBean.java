/*
 * Read-only row of a related policy: ID, title, issuing unit, date and read count, all kept as
 * strings. PolicyRelationAdapter shows every field except the ID.
 */
package com.zn.pigeon.data.bean;

/**
 * 相关政策
 */
public class PolicyRelationBean {

    private String id; // 政策ID
    private String title; // 标题
    private String author; // 发文单位
    private String time; // 发文日期
    private String readingCount; // 阅读次数

    public String getId() {
        return id;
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

    public String getReadingCount() {
        return readingCount;
    }
}
