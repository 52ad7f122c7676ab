package com.baidu.ocr.sdk.exception;

/** Stand-in for Baidu OCR's OCRError: why a recognition failed. */
public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }

    @Override public String toString() {
        return getMessage();
    }
}
