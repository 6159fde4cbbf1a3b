/*
 * Holds a token and a lgcSns list of strings. The nested Builder gathers them, and build() hands
 * itself to the private constructor, which stores each value through its setter.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QDelThinkReport {
    private List<String> lgcSns;
    private String token;

    private QDelThinkReport(Builder builder) {
        // No copy is made of the list, and null or empty lists are accepted as given. The token
        // left unset is null.
        setLgcSns(builder.lgcSns);
        setToken(builder.token);
    }

    public List<String> getLgcSns() {
        return lgcSns;
    }

    public void setLgcSns(List<String> lgcSns) {
        this.lgcSns = lgcSns;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static final class Builder {
        private List<String> lgcSns;
        private String token;

        public Builder() {
        }

        public Builder withLgcSns(List<String> val) {
            lgcSns = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public QDelThinkReport build() {
            return new QDelThinkReport(this);
        }
    }
}
