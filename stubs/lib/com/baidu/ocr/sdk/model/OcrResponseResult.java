package com.baidu.ocr.sdk.model;

/** Stand-in for Baidu OCR's OcrResponseResult: the service's JSON reply. */
public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
