package com.zn.pigeon.data.bean;

/**
 * A policy row of the collect list and of the reading record list.
 */
public class CollectBean {

    private String id; // 政策ID
    private String title; // 标题
    private String author; // 发文单位
    private String time; // 发文日期
    private String contentAfter; // 正文
    private String readingCount; // 阅读次数
    /**
     * Local flag, not sent by the server: a row of the collect list starts as collected.
     */
    private boolean check = true;

    public void setReadingCount(String readingCount) {
        this.readingCount = readingCount;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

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

    public String getContentAfter() {
        return contentAfter;
    }

    public String getReadingCount() {
        return readingCount;
    }

    public boolean isCheck() {
        return check;
    }
}
