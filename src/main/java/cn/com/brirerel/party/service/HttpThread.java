/*
 * Background thread that fetches one URL through HttpURLConnection, input only, and copies the
 * response body in 4096-byte chunks to a file named test.file in the external storage root. When
 * external storage is not mounted, no output stream is opened; the body is still read to the end
 * but discarded. I/O errors are printed, and the finally block releases the streams and the
 * connection whichever way the copy ends.
 */
package cn.com.brirerel.party.service;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpThread extends Thread {
    private String mUrl;

    public HttpThread(String url) {
        mUrl = url;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(false);
            is = conn.getInputStream();

            // check SD card
            String state = Environment.getExternalStorageState();
            // The storage check comes after getInputStream, so an unreachable URL throws before
            // storage is looked at.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File sdDir = Environment.getExternalStorageDirectory();
                File file = new File(sdDir, "test.file");
                fos = new FileOutputStream(file);
            }

            byte[] buffer = new byte[4096];
            int len = 0;
            // read returns -1 only at end of stream. len may be smaller than the buffer, so only
            // the first len bytes are written.
            while ((len = is.read(buffer)) != -1) {
                if (fos != null) {
                    fos.write(buffer, 0, len);
                }
            }
            if (fos != null) {
                fos.close();
            }
            if (is != null) {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
