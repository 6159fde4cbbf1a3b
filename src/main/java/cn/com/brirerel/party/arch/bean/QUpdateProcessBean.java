/*
 * Groups a token, a project serial and a course serial for a process update request. Creation goes
 * through the Builder because the constructor is private, and the setters allow later changes.
 */
package cn.com.brirerel.party.arch.bean;

public class QUpdateProcessBean {
    /**
     * token
     */
    private String token;
    /**
     * 项目流水号
     */
    private String lgcSn;
    /**
     * 课程流水号
     */
    private String corsSn;

    /**
     * Each of the three values comes straight from the builder. A course serial given without a
     * project serial, or the reverse, is accepted as is, and the missing one is left null.
     */
    private QUpdateProcessBean(Builder builder) {
        setToken(builder.token);
        setLgcSn(builder.lgcSn);
        setCorsSn(builder.corsSn);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getCorsSn() {
        return corsSn;
    }

    public void setCorsSn(String corsSn) {
        this.corsSn = corsSn;
    }

    public static final class Builder {
        private String token;
        private String lgcSn;
        private String corsSn;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public Builder withCorsSn(String val) {
            corsSn = val;
            return this;
        }

        public QUpdateProcessBean build() {
            return new QUpdateProcessBean(this);
        }
    }

}
