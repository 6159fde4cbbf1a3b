// Stand-in for cn.com.openlibrary.okhttputils.callback.FileCallback (no served artifact): only the members this app calls.
package cn.com.openlibrary.okhttputils.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Saves the response body to destFileDir/destFileName (creating the folder), reporting progress
 * at most every 200 ms and once at the end, and delivers the file.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    protected File convert(Response response) throws Exception {
        // Unlike okhttputils, which falls back to an external-storage download folder and a name
        // taken from the response when these are empty, this stub uses both as given, so empty or
        // null fails.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long done = 0;
        long start = System.nanoTime();
        long lastReport = start;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                long now = System.nanoTime();
                if (now - lastReport >= 200_000_000L && total > 0) {
                    lastReport = now;
                    report(done, total, (float) done / total, start, now);
                }
            }
        }
        report(done, total > 0 ? total : done, 1f, start, System.nanoTime());
        return file;
    }

    private void report(final long done, final long total, final float progress, long start, long now) {
        final long speed = done * 1_000_000_000L / Math.max(1L, now - start);
        runOnMain(() -> downloadProgress(done, total, progress, speed));
    }
}
