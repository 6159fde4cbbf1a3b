// Stand-in for PhotoPicker's PhotoPreview: only the members this app calls.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows a photo full screen. The preview screen is not part of this build: the system viewer
 * (ACTION_VIEW) opens the current photo, a path or a URL, and has no delete button.
 */
public class PhotoPreview {
    public static final int REQUEST_CODE = 666;

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private ArrayList<String> photos;
        private int currentItem;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public PhotoPreviewBuilder setShowDeleteButton(boolean showDeleteButton) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            if (photos == null || photos.isEmpty()) {
                return;
            }
            String photo = photos.get(Math.max(0, Math.min(currentItem, photos.size() - 1)));
            Uri uri = photo.contains("://") ? Uri.parse(photo) : Uri.fromFile(new File(photo));
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*");
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                Log.w("PhotoPreview", "no viewer for " + uri, e);
            }
        }
    }
}
