/*
 * Describes one attachment with a path, a type code, local and selected flags and a delete marker.
 * It is created through the nested Builder, whose build() passes itself to the private
 * constructor, which stores every value via the matching setter. A built bean can still be changed
 * afterwards, for instance by toggling selected.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class AttachBean implements Serializable {


    private static final long serialVersionUID = 3883762804552656201L;

    private String atchPath;
    private String atchPicTpcd;
    private String lgcSn;
    /**
     * Exposed as isLocal()/setLocal(); the builder's withIsLocal fills the same value.
     */
    private boolean isLocal;
    /**
     * An int stored exactly as given; this class gives no meaning to any particular value.
     */
    private int isDelete;
    private String atchNm;  //附件名
    private String atchTimeLen;
    /**
     * Mutable flag that is false when the builder leaves it unset; nothing in this class reads it.
     */
    private boolean selected;
    public String getAtchNm() {
        return atchNm;
    }

    public void setAtchNm(String atchNm) {
        this.atchNm = atchNm;
    }

    public String getAtchTimeLen() {
        return atchTimeLen;
    }

    public void setAtchTimeLen(String atchTimeLen) {
        this.atchTimeLen = atchTimeLen;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Copies all eight builder fields; any the builder left unset arrive as null, false or 0.
     */
    private AttachBean(Builder builder) {

        setAtchPath(builder.atchPath);
        setAtchPicTpcd(builder.atchPicTpcd);
        setLgcSn(builder.lgcSn);
        setLocal(builder.isLocal);
        setIsDelete(builder.isDelete);
        setAtchNm(builder.atchNm);
        setAtchTimeLen(builder.atchTimeLen);
        setSelected(builder.selected);
    }

    public String getAtchPath() {
        return atchPath;
    }

    public void setAtchPath(String atchPath) {
        this.atchPath = atchPath;
    }

    public String getAtchPicTpcd() {
        return atchPicTpcd;
    }

    public void setAtchPicTpcd(String atchPicTpcd) {
        this.atchPicTpcd = atchPicTpcd;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Each with* call overwrites one field and returns the same builder; build() can be repeated,
     * and each call returns a separate bean.
     */
    public final static class Builder {
        private String atchPath;
        private String atchPicTpcd;
        private String lgcSn;
        private boolean isLocal;
        private int isDelete;
        private String atchNm;
        private String atchTimeLen;
        private boolean selected;

        public Builder() {
        }

        public Builder withAtchPath(String atchPath) {
            this.atchPath = atchPath;
            return this;
        }

        public Builder withAtchPicTpcd(String atchPicTpcd) {
            this.atchPicTpcd = atchPicTpcd;
            return this;
        }

        public Builder withLgcSn(String lgcSn) {
            this.lgcSn = lgcSn;
            return this;
        }

        public Builder withIsLocal(boolean isLocal) {
            this.isLocal = isLocal;
            return this;
        }

        public Builder withIsDelete(int isDelete) {
            this.isDelete = isDelete;
            return this;
        }

        public Builder withAtchNm(String atchNm) {
            this.atchNm = atchNm;
            return this;
        }

        public Builder withAtchTimeLen(String atchTimeLen) {
            this.atchTimeLen = atchTimeLen;
            return this;
        }

        public Builder withSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public AttachBean build() {
            return new AttachBean(this);
        }
    }
}
