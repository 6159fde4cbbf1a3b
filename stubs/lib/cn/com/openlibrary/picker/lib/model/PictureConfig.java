// Stand-in for cn.com.openlibrary.picker.lib.model.PictureConfig (no served artifact): only the members this app calls.
package cn.com.openlibrary.picker.lib.model;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import cn.com.openlibrary.picker.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures or videos through the system picker or camera, as set by init(FunctionOptions).
 * Picked content is copied into the app's cache ("picker") on a worker thread and the local
 * files are handed to the callback on the main thread; nothing is reported on cancel.
 */
public class PictureConfig {
    private static PictureConfig instance;
    private FunctionOptions options = new FunctionOptions.Builder().create();

    public static synchronized PictureConfig getInstance() {
        if (instance == null) {
            instance = new PictureConfig();
        }
        return instance;
    }

    public PictureConfig init(FunctionOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Where the library opens its own gallery grid, this stub hands off to the system content
     * picker, so maxSelectNum only switches multiple choice on when it is above 1 and is not
     * enforced as a cap: the callback can receive more items than that.
     */
    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(options.type == 2 ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.selectMode == 2 && options.maxSelectNum > 1);
        ResultFragment.start(activity, intent, null, callback);
    }

    public void startOpenCamera(Activity activity, OnSelectResultCallback callback) {
        if (options.type == 2) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_VIDEO_QUALITY, options.recordVideoDefinition);
            if (options.recordVideoSecond > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, options.recordVideoSecond);
            }
            ResultFragment.start(activity, intent, null, callback);
        } else {
            // The camera writes the full picture into a new MediaStore entry.
            Uri output = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
            ResultFragment.start(activity, intent, output, callback);
        }
    }

    /** Plays the video at this url or path in whichever player the system offers. */
    public void externalPictureVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    /** Headless fragment that starts the picker and receives its result. */
    public static class ResultFragment extends Fragment {
        private Intent request;
        private Uri output;
        private OnSelectResultCallback callback;

        static void start(Activity activity, Intent request, Uri output, OnSelectResultCallback callback) {
            ResultFragment fragment = new ResultFragment();
            fragment.request = request;
            fragment.output = output;
            fragment.callback = callback;
            activity.getFragmentManager().beginTransaction().add(fragment, "PictureConfig").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null) {
                try {
                    startActivityForResult(request, 1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                }
                request = null;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            final Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            final ContentResolver resolver = activity.getContentResolver();
            if (resultCode != Activity.RESULT_OK || callback == null) {
                if (output != null) {
                    resolver.delete(output, null, null);
                }
                return;
            }
            final List<Uri> uris = new ArrayList<>();
            ClipData clip = data == null ? null : data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data != null && data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty() && output != null) {
                uris.add(output);
            }
            final OnSelectResultCallback cb = callback;
            final File dir = new File(activity.getCacheDir(), "picker");
            // The library reports the picked media's own file paths, but here each item is first
            // copied into cache/picker. LocalMedia paths therefore name copies, two picks with the
            // same display name overwrite one file, and items that fail to copy are dropped
            // without notice.
            new Thread(() -> {
                final List<LocalMedia> media = new ArrayList<>();
                for (Uri uri : uris) {
                    String path = toLocalPath(resolver, uri, dir);
                    if (path != null) {
                        media.add(new LocalMedia(path));
                    }
                }
                if (!media.isEmpty()) {
                    activity.runOnUiThread(() -> cb.onSelectSuccess(media));
                }
            }).start();
        }

        private static String toLocalPath(ContentResolver resolver, Uri uri, File dir) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            try {
                String name = null;
                try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(0);
                    }
                }
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return null;
                }
                File file = new File(dir, name != null ? new File(name).getName() : "media_" + System.currentTimeMillis());
                try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                }
                return file.getAbsolutePath();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
