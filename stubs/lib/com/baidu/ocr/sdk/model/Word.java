package com.baidu.ocr.sdk.model;

/** Stand-in for Baidu OCR's Word: one recognised text. */
public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override public String toString() {
        return words;
    }
}
