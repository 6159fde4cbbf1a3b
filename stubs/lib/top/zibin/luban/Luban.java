// Stand-in for Luban's Luban: only the members this app calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression: each loaded image larger than the ignoreBy size (KB) is scaled down by a
 * power of two until its longer side is at most 1280 px and written as a JPEG at quality 60 into
 * the target folder (the cache folder when none is set or it cannot be made); smaller images are
 * passed on as they are. The work runs on a background thread; the listener is called on the main
 * thread, once per image.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private final Context context;
    private final List<File> files = new ArrayList<>();
    private int ignoreByKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<File> files) {
        this.files.addAll(files);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        this.ignoreByKb = sizeKb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<File> todo = new ArrayList<>(files);
        new Thread(() -> {
            for (final File file : todo) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onStart();
                    }
                });
                File result = null;
                Throwable error = null;
                try {
                    result = compress(file);
                } catch (IOException | RuntimeException e) {
                    error = e;
                }
                final File done = result;
                final Throwable failure = error;
                main.post(() -> {
                    if (listener == null) {
                        return;
                    }
                    if (failure != null) {
                        listener.onError(failure);
                    } else {
                        listener.onSuccess(done);
                    }
                });
            }
        }, "Luban").start();
    }

    private File compress(File file) throws IOException {
        if (!file.isFile()) {
            throw new IOException("no such file: " + file);
        }
        if (file.length() <= ignoreByKb * 1024L) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        File dir = targetDir == null ? null : new File(targetDir);
        if (dir == null || !dir.isDirectory() && !dir.mkdirs()) {
            dir = context.getCacheDir();
        }
        File out = File.createTempFile("luban_", ".jpg", dir);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
