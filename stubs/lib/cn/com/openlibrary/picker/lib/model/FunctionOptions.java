// Stand-in for cn.com.openlibrary.picker.lib.model.FunctionOptions (no served artifact): only the members this app calls.
package cn.com.openlibrary.picker.lib.model;

import cn.com.openlibrary.picker.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * What PictureConfig picks: type 2 videos, anything else pictures; select mode 2 with a maximum
 * above 1 allows several; the camera records for at most recordVideoSecond seconds (0: no limit)
 * at quality recordVideoDefinition (0 low, 1 high).
 */
public class FunctionOptions {
    int type = 1;
    int maxSelectNum = 9;
    int selectMode = 2;
    int recordVideoSecond;
    int recordVideoDefinition = 1;

    public static class Builder {
        private final FunctionOptions options = new FunctionOptions();

        public Builder setType(int type) {
            options.type = type;
            return this;
        }

        public Builder setMaxSelectNum(int maxSelectNum) {
            options.maxSelectNum = maxSelectNum;
            return this;
        }

        public Builder setSelectMode(int selectMode) {
            options.selectMode = selectMode;
            return this;
        }

        public Builder setRecordVideoSecond(int seconds) {
            options.recordVideoSecond = seconds;
            return this;
        }

        public Builder setRecordVideoDefinition(int definition) {
            options.recordVideoDefinition = definition;
            return this;
        }

        // The setters below configure the library's own gallery screens (crop, compression,
        // preview, camera tile, gif, grid, number badges, preselection). The system picker used
        // by PictureConfig has none of these, so they are accepted without effect.

        public Builder setCropMode(int cropMode) {
            return this;
        }

        public Builder setEnablePixelCompress(boolean enable) {
            return this;
        }

        public Builder setEnableQualityCompress(boolean enable) {
            return this;
        }

        public Builder setShowCamera(boolean show) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setPreviewVideo(boolean preview) {
            return this;
        }

        public Builder setGif(boolean gif) {
            return this;
        }

        public Builder setCheckNumMode(boolean checkNumMode) {
            return this;
        }

        public Builder setImageSpanCount(int spanCount) {
            return this;
        }

        public Builder setSelectMedia(List<LocalMedia> selectMedia) {
            return this;
        }

        public FunctionOptions create() {
            return options;
        }
    }
}
