package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for Baidu ocr-ui's CameraActivity: the user names a picture file and taps 拍照; the file
 * is copied to the extra "outputFilePath" (with the .json of the same name beside it, if any, for
 * the OCR stand-in) and the screen returns RESULT_OK with the extra "contentType" it was given.
 */
public class CameraActivity extends Activity {
    private EditText pathEdt;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pathEdt = new EditText(this);
        pathEdt.setHint("图片文件路径");
        pathEdt.setTag("outputFilePath");
        pathEdt.setContentDescription("outputFilePath");
        root.addView(pathEdt);
        Button takeBtn = new Button(this);
        takeBtn.setText("拍照");
        takeBtn.setTag("拍照");
        takeBtn.setContentDescription("拍照");
        takeBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                take();
            }
        });
        root.addView(takeBtn);
        setContentView(root);
    }

    private void take() {
        // Where the library previews and shoots with the camera, the picture here is an existing
        // file whose path was typed in.
        File source = new File(pathEdt.getText().toString().trim());
        if (!source.isFile()) {
            Toast.makeText(this, "找不到图片: " + source, Toast.LENGTH_SHORT).show();
            return;
        }
        File output = new File(getIntent().getStringExtra("outputFilePath"));
        try {
            copy(source, output);
            File json = jsonBeside(source);
            if (json.isFile()) {
                copy(json, jsonBeside(output));
            }
        } catch (IOException e) {
            Toast.makeText(this, "保存失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        finish();
    }

    private static File jsonBeside(File picture) {
        return new File(picture.getParentFile(), picture.getName().replaceFirst("\\.[^.]*$", "") + ".json");
    }

    private static void copy(File from, File to) throws IOException {
        to.getParentFile().mkdirs();
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        out.close();
        in.close();
    }
}
