/*
 * Holds corsNm, corsTpcd, teacher, corsIntro, a list of ids and a token, and can be
 * Java-serialized. Instances are made through the nested Builder, whose build() passes itself to
 * the private constructor, which copies all six fields. The setters then allow later changes.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class QCourseWareBean implements Serializable {

    /**
     * A fixed version id that Java serialization uses to check a stream against this class.
     * Changing it makes previously serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 740940881835756583L;
    /**
     * corsNm : test
     * corsTpcd : 1
     * teacher : ""
     * corsIntro : ""
     * ids : ["1"]
     * token : <token>
     */

    private String corsNm;
    private String corsTpcd;
    private String teacher;
    private String corsIntro;
    /**
     * Serializing an instance only works if the list stored here is itself serializable, such as
     * an ArrayList. A List implementation that is not serializable makes writeObject throw
     * NotSerializableException.
     */
    private List<String> ids;
    private String token;

    public String getToken() {
        return token;
    }

    public String getCorsNm() {
        return corsNm;
    }

    public String getCorsTpcd() {
        return corsTpcd;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getCorsIntro() {
        return corsIntro;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setCorsNm(String corsNm) {
        this.corsNm = corsNm;
    }

    public void setCorsTpcd(String corsTpcd) {
        this.corsTpcd = corsTpcd;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setCorsIntro(String corsIntro) {
        this.corsIntro = corsIntro;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private QCourseWareBean(Builder builder) {
        corsNm = builder.corsNm;
        corsTpcd = builder.corsTpcd;
        teacher = builder.teacher;
        corsIntro = builder.corsIntro;
        ids = builder.ids;
        token = builder.token;
    }

    /**
     * A static accessor that returns the constant above; calling it has no effect on
     * serialization.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static final class Builder {
        private String corsNm;
        private String corsTpcd;
        private String teacher;
        private String corsIntro;
        private List<String> ids;
        private String token;

        public Builder() {
        }

        public Builder withCorsNm(String val) {
            corsNm = val;
            return this;
        }

        public Builder withCorsTpcd(String val) {
            corsTpcd = val;
            return this;
        }

        public Builder withTeacher(String val) {
            teacher = val;
            return this;
        }

        public Builder withCorsIntro(String val) {
            corsIntro = val;
            return this;
        }

        public Builder withIds(List<String> val) {
            ids = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        /**
         * Each call gives a new object, but the ids list is shared with the Builder and with every
         * other object it built.
         */
        public QCourseWareBean build() {
            return new QCourseWareBean(this);
        }
    }
}
