// Stand-in for PhotoPicker's PhotoPicker: only the members this app calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Picks photos. The picker screens are not part of this build: the system gallery (ACTION_PICK)
 * is opened instead, so there is no camera tile and no in-picker preview. The caller's
 * onActivityResult then gets, under KEY_SELECTED_PHOTOS, the paths it passed to setSelected
 * followed by the picked ones (copied to local files), at most setPhotoCount paths in all.
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String EXTRA_SELECTED_PHOTOS = KEY_SELECTED_PHOTOS;
    private static final String TAG = "PhotoPicker";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private ArrayList<String> selected = new ArrayList<>();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /**
         * The system gallery has no camera tile; photos are taken through ImageCaptureManager.
         */
        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            return this;
        }

        public PhotoPickerBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
            return this;
        }

        /**
         * The system gallery shows its own previews.
         */
        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Bundle args = new Bundle();
            args.putInt("requestCode", requestCode);
            args.putInt("photoCount", photoCount);
            args.putStringArrayList("selected", selected);
            PickFragment fragment = new PickFragment();
            fragment.setArguments(args);
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commit();
        }
    }

    /**
     * Invisible fragment that opens the system gallery, turns its answer into the picker's result
     * and hands that to the activity's onActivityResult.
     */
    public static class PickFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getArguments().getInt("photoCount") > 1);
                startActivityForResult(pick, getArguments().getInt("requestCode"));
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity activity = getActivity();
            int count = getArguments().getInt("photoCount");
            ArrayList<String> photos = new ArrayList<>(getArguments().getStringArrayList("selected"));
            ArrayList<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
                if (clip == null && data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            for (int i = 0; i < uris.size() && photos.size() < count; i++) {
                String path = toPath(activity, uris.get(i), i);
                if (path != null) {
                    photos.add(path);
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            deliver(activity, requestCode, resultCode, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, photos));
        }

        /**
         * A file: Uri gives its path; any other is copied to a file in the cache folder.
         */
        private static String toPath(Activity activity, Uri uri, int index) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File dir = new File(activity.getCacheDir(), "photopicker");
            File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                if (in == null || !dir.isDirectory() && !dir.mkdirs()) {
                    return null;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                Log.w(TAG, "cannot read " + uri, e);
                return null;
            }
        }

        /**
         * Calls the activity's own onActivityResult, which is protected, so by reflection.
         */
        private static void deliver(Activity activity, int requestCode, int resultCode, Intent result) {
            for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    method.setAccessible(true);
                    method.invoke(activity, requestCode, resultCode, result);
                    return;
                } catch (NoSuchMethodException e) {
                    // declared higher up
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                            : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
