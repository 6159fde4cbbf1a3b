/*
 * Carries a course number, a video path and a local-file flag, filled once from the nested
 * Builder; the fields stay public and writable after that.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private static final long serialVersionUID = 3396469330454395469L;

    //课程编号
    public String lgcSn;

    //视频路径
    public String atchPath;

    //是否为本地文件
    public boolean isLocal;

    /**
     * Private, so Builder.build is the only way to get one; it copies the builder's values at that
     * moment.
     */
    private VideoBean(Builder builder) {
        lgcSn = builder.lgcSn;
        atchPath = builder.atchPath;
        isLocal = builder.isLocal;
    }


    /**
     * Each with call returns the same builder for chaining; unset values stay null or false, and
     * each build call yields a separate bean.
     */
    public static final class Builder {
        private String lgcSn, atchPath;
        private boolean isLocal;

        public Builder withLgcSn(String lgcSn) {
            this.lgcSn = lgcSn;
            return this;
        }

        public Builder withAtchPath(String atchPath) {
            this.atchPath = atchPath;
            return this;
        }

        public Builder withIsLocal(boolean isLocal) {
            this.isLocal = isLocal;
            return this;
        }

        public VideoBean build() {
            return new VideoBean(this);
        }
    }
}
