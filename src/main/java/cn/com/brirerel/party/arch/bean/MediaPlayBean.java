/*
 * Serializable pairing of one course media entry with an int position, created only through the
 * nested Builder because the constructor is private.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class MediaPlayBean implements Serializable{

    private static final long serialVersionUID = 8905432182007899142L;

    /**
     * A non-transient field, so Java serialization of this object succeeds only if the referenced
     * media entry is itself serializable.
     */
    private CourseDetailBean.MediaListBean mediaListBean;
    /**
     * Stays 0 when withPosition is never called.
     */
    private int position;

    private MediaPlayBean(Builder builder) {
        setMediaListBean(builder.mediaListBean);
        setPosition(builder.position);
    }

    public CourseDetailBean.MediaListBean getMediaListBean() {
        return mediaListBean;
    }

    public void setMediaListBean(CourseDetailBean.MediaListBean mediaListBean) {
        this.mediaListBean = mediaListBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public static final class Builder {
        private CourseDetailBean.MediaListBean mediaListBean;
        private int position;

        public Builder() {
        }

        public Builder withMediaListBean(CourseDetailBean.MediaListBean val) {
            mediaListBean = val;
            return this;
        }

        public Builder withPosition(int val) {
            position = val;
            return this;
        }

        /**
         * Each call returns a new object holding the builder's current two values.
         */
        public MediaPlayBean build() {
            return new MediaPlayBean(this);
        }
    }
}
