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
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            InputStream is = conn.getInputStream();
            FileOutputStream fos = null;

            // check SD card
            String state = Environment.getExternalStorageState();
            if (!Environment.MEDIA_UNMOUNTED.equals(state)) {
                File sdDir = Environment.getExternalStorageDirectory();
                File file = new File(sdDir, "test.file");
                fos = new FileOutputStream(file);
            }

            byte[] buffer = new byte[4096];
            int len = 0;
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
        }
    }
}
