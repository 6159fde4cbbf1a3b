/*
 * Holds one release record as plain mutable data: identity, version text and note, numeric os_type
 * and state codes, creation and update strings with their Create_by and Update_by authors, file
 * name, URL, md5_code, a list of Bind entries and one Min_version record. Min_version repeats the
 * outer fields except min_version itself, so nesting stops after one level. All four nested types
 * are inner classes, so each instance needs an enclosing VersionBean to be created. None of the
 * accessors validate, copy or derive anything.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class VersionBean implements Serializable {


    /**
     * Fixed stream id keeps serialized VersionBean data readable across compatible edits; it has
     * to change when the field layout changes incompatibly.
     */
    private static final long serialVersionUID = 3218963080619464365L;
    /**
     * id, os_type and state are doubles, so a whole-number code such as 2 is held as 2.0 and
     * callers wanting an int must cast.
     */
    private double id;
    private String sys_name;
    /**
     * version_num is a string, so any ordering between versions must be worked out by callers;
     * nothing here compares them.
     */
    private String version_num;
    private String version_comment;
    private double os_type;
    private double state;
    /**
     * created and updated are raw strings; nothing here parses or checks their format.
     */
    private String created;
    private Create_by create_by;
    private String updated;
    private Update_by update_by;
    private String file_name;
    private String url;
    /**
     * url and md5_code are separate plain strings; nothing here links or checks one against the
     * other.
     */
    private String md5_code;
    /**
     * Null until setBind runs, since there is no initializer, so readers must guard before
     * iterating.
     */
    private List<Bind> bind;
    private String sys_extend;


    /**
     * Null until setMin_version runs; its type is an inner class, so a value is made from an
     * existing bean, e.g. bean.new Min_version().
     */
    private Min_version min_version;


    /**
     * Same fields and accessors as the outer class except min_version. Being non-static, Java
     * serialization writes its enclosing VersionBean along with it, which works because that outer
     * class is Serializable too.
     */
    public class Min_version implements Serializable {

        private static final long serialVersionUID = -2073888520999771426L;
        private double id;
        private String sys_name;
        private String version_num;
        private String version_comment;
        private double os_type;
        private double state;
        private String created;
        private Create_by create_by;
        private String updated;
        private Update_by update_by;
        private String file_name;
        private String url;
        private String md5_code;
        /**
         * Declared with the outer Bind type, so entries here and in the outer list share one type.
         */
        private List<Bind> bind;
        private String sys_extend;

        public void setId(double id) {
            this.id = id;
        }

        public double getId() {
            return id;
        }

        public void setSys_name(String sys_name) {
            this.sys_name = sys_name;
        }

        public String getSys_name() {
            return sys_name;
        }

        public void setVersion_num(String version_num) {
            this.version_num = version_num;
        }

        public String getVersion_num() {
            return version_num;
        }

        public void setVersion_comment(String version_comment) {
            this.version_comment = version_comment;
        }

        public String getVersion_comment() {
            return version_comment;
        }

        public void setOs_type(double os_type) {
            this.os_type = os_type;
        }

        public double getOs_type() {
            return os_type;
        }

        public void setState(double state) {
            this.state = state;
        }

        public double getState() {
            return state;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getCreated() {
            return created;
        }

        public void setCreate_by(Create_by create_by) {
            this.create_by = create_by;
        }

        public Create_by getCreate_by() {
            return create_by;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public String getUpdated() {
            return updated;
        }

        public void setUpdate_by(Update_by update_by) {
            this.update_by = update_by;
        }

        public Update_by getUpdate_by() {
            return update_by;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setBind(List<Bind> bind) {
            this.bind = bind;
        }

        public List<Bind> getBind() {
            return bind;
        }

        public void setSys_extend(String sys_extend) {
            this.sys_extend = sys_extend;
        }

        public String getSys_extend() {
            return sys_extend;
        }

        public void setMd5_code(String md5_code) {
            this.md5_code = md5_code;
        }

        public String getMd5_code() {
            return md5_code;
        }

    }

    public void setId(double id) {
        this.id = id;
    }

    public double getId() {
        return id;
    }

    public void setSys_name(String sys_name) {
        this.sys_name = sys_name;
    }

    public String getSys_name() {
        return sys_name;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_comment(String version_comment) {
        this.version_comment = version_comment;
    }

    public String getVersion_comment() {
        return version_comment;
    }

    public void setOs_type(double os_type) {
        this.os_type = os_type;
    }

    public double getOs_type() {
        return os_type;
    }

    public void setState(double state) {
        this.state = state;
    }

    public double getState() {
        return state;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated() {
        return created;
    }

    public void setCreate_by(Create_by create_by) {
        this.create_by = create_by;
    }

    public Create_by getCreate_by() {
        return create_by;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdate_by(Update_by update_by) {
        this.update_by = update_by;
    }

    public Update_by getUpdate_by() {
        return update_by;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getBind.
     */
    public void setBind(List<Bind> bind) {
        this.bind = bind;
    }

    public List<Bind> getBind() {
        return bind;
    }

    public void setSys_extend(String sys_extend) {
        this.sys_extend = sys_extend;
    }

    public String getSys_extend() {
        return sys_extend;
    }

    public void setMin_version(Min_version min_version) {
        this.min_version = min_version;
    }

    /**
     * Returns the stored record or null; nothing builds one on demand.
     */
    public Min_version getMin_version() {
        return min_version;
    }

    public void setMd5_code(String md5_code) {
        this.md5_code = md5_code;
    }

    public String getMd5_code() {
        return md5_code;
    }


    /**
     * Lighter record with only id, names, version text, note and the two numeric codes, and no
     * file, author or date fields; an inner class like its siblings.
     */
    public class Bind implements Serializable {

        /**
         * As in the outer bean, numeric fields are doubles and stay 0.0 until set.
         */
        private double id;
        private String sys_name;
        private String version_num;
        private String version_comment;
        private double os_type;
        private double state;

        public void setId(double id) {
            this.id = id;
        }

        public double getId() {
            return id;
        }

        public void setSys_name(String sys_name) {
            this.sys_name = sys_name;
        }

        public String getSys_name() {
            return sys_name;
        }

        public void setVersion_num(String version_num) {
            this.version_num = version_num;
        }

        public String getVersion_num() {
            return version_num;
        }

        public void setVersion_comment(String version_comment) {
            this.version_comment = version_comment;
        }

        public String getVersion_comment() {
            return version_comment;
        }

        public void setOs_type(double os_type) {
            this.os_type = os_type;
        }

        public double getOs_type() {
            return os_type;
        }

        public void setState(double state) {
            this.state = state;
        }

        public double getState() {
            return state;
        }

    }

    /**
     * Update author as a double id and a name; same shape as Create_by but a separate type, so one
     * cannot be passed where the other is expected.
     */
    public class Update_by implements Serializable {
        private static final long serialVersionUID = -1370145037202297133L;
        private double id;
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setId(double id) {
            this.id = id;
        }

        public double getId() {
            return id;
        }

    }

    /**
     * Creation author, id and name only; setters store values without checks, and a fresh instance
     * has id 0.0 and a null name.
     */
    public class Create_by implements Serializable {


        private static final long serialVersionUID = -1796802184866517072L;
        private double id;
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setId(double id) {
            this.id = id;
        }

        public double getId() {
            return id;
        }

    }

}
