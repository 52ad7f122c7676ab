/*
 * Pairs a word with a labelId, both Strings, through plain getters and setters; either stays null
 * until set.
 */
package com.zn.pigeon.data.bean;

public class HotBean {

    private String labelId;
    private String word;

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getWord() {
        return word;
    }
}
