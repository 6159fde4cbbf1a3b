/*
 * Holds an attachment's identifier, name, business and file type codes and path as a value object.
 * The private constructor copies the five builder fields once, and only getters follow, so the
 * shown code offers no way to change a built entity. Builder collects the values through chained
 * with* calls, and each build() returns a new entity.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class AttachEntity implements Serializable {

    private static final long serialVersionUID = -8830696701447061044L;
    private String lgcSn;
    private String atchNm;
    private String atchBusiTpcd;
    private String atchFileTpcd;
    private String atchPath;

    public String getLgcSn() {
        return lgcSn;
    }

    public String getAtchNm() {
        return atchNm;
    }

    public String getAtchBusiTpcd() {
        return atchBusiTpcd;
    }

    public String getAtchFileTpcd() {
        return atchFileTpcd;
    }

    public String getAtchPath() {
        return atchPath;
    }

    /**
     * Direct field assignment; any value not set on the builder stays null.
     */
    private AttachEntity(Builder builder) {
        lgcSn = builder.lgcSn;
        atchNm = builder.atchNm;
        atchBusiTpcd = builder.atchBusiTpcd;
        atchFileTpcd = builder.atchFileTpcd;
        atchPath = builder.atchPath;
    }


    /**
     * Reusable: with* calls made after build() affect only later builds, because each entity
     * already holds its own references to the values.
     */
    public static final class Builder {
        private String lgcSn;
        private String atchNm;
        private String atchBusiTpcd;
        private String atchFileTpcd;
        private String atchPath;

        public Builder() {
        }

        public Builder withLgcSn(String lgcSn) {
            this.lgcSn = lgcSn;
            return this;
        }

        public Builder withAtchNm(String atchNm) {
            this.atchNm = atchNm;
            return this;
        }

        public Builder withAtchBusiTpcd(String atchBusiTpcd) {
            this.atchBusiTpcd = atchBusiTpcd;
            return this;
        }

        public Builder withAtchFileTpcd(String atchFileTpcd) {
            this.atchFileTpcd = atchFileTpcd;
            return this;
        }

        public Builder withAtchPath(String atchPath) {
            this.atchPath = atchPath;
            return this;
        }

        public AttachEntity build() {
            return new AttachEntity(this);
        }
    }
}
