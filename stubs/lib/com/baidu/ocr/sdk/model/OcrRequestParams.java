package com.baidu.ocr.sdk.model;

import java.io.File;

/** Stand-in for Baidu OCR's OcrRequestParams: the picture to read. */
public class OcrRequestParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }
}
