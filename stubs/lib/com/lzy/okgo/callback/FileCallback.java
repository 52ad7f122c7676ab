package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for OkGo's FileCallback: saves the body to destDir/destName, reporting downloadProgress. */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destDir;
    private final String destName;

    public FileCallback(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    @Override public File convertResponse(okhttp3.Response response) throws Exception {
        // Both names are used as given, so null fails; OkGo falls back to a default folder and a
        // name from the response.
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, destName);
        long total = response.body().contentLength();
        long done = 0;
        byte[] buf = new byte[8192];
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                final Progress progress = new Progress(done, total);
                OkGo.getInstance().getDelivery().post(new Runnable() {
                    @Override public void run() {
                        downloadProgress(progress);
                    }
                });
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
