/*
 * Collects the criteria for one search: a query string, a publish date range, a place of issue,
 * three lists of category filters matching PolicyBean's category fields, and paging values. It
 * only stores what the setters receive; nothing here builds or sends a query.
 */
package com.zn.pigeon.data.bean;

import java.io.Serializable;
import java.util.List;

public class SearchBean implements Serializable {

    private String q; // q
    /**
     * The date bounds are strings kept as given, with no check that the start comes before the
     * end.
     */
    private String publishDateEnd; // 结束时间
    /**
     * offset and rows both start at 0 and are never checked for sign or range.
     */
    private int offset; // 分页用
    /**
     * Filter lists are stored by reference, so editing a passed list later changes this bean's
     * criteria too.
     */
    private List<String> policySupportForm; // 支持方式
    private List<String> industry; // 行业分类
    private List<String> influenceSubject; // 影响主体
    private String publishDateStart; // 开始时间
    private int rows; // 分页用
    private String publishTo; // 发行地

    public void setQ(String q) {
        this.q = q;
    }

    public void setPublishDateEnd(String publishDateEnd) {
        this.publishDateEnd = publishDateEnd;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPolicySupportForm(List<String> policySupportForm) {
        this.policySupportForm = policySupportForm;
    }

    public void setIndustry(List<String> industry) {
        this.industry = industry;
    }

    public void setInfluenceSubject(List<String> influenceSubject) {
        this.influenceSubject = influenceSubject;
    }

    public void setPublishDateStart(String publishDateStart) {
        this.publishDateStart = publishDateStart;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setPublishTo(String publishTo) {
        this.publishTo = publishTo;
    }

    public String getQ() {
        return q;
    }

    public String getPublishDateEnd() {
        return publishDateEnd;
    }

    public int getOffset() {
        return offset;
    }

    public List<String> getPolicySupportForm() {
        return policySupportForm;
    }

    public List<String> getIndustry() {
        return industry;
    }

    public List<String> getInfluenceSubject() {
        return influenceSubject;
    }

    public String getPublishDateStart() {
        return publishDateStart;
    }

    public int getRows() {
        return rows;
    }

    public String getPublishTo() {
        return publishTo;
    }
}
