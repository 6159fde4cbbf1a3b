/*
 * Pairs a lgcSns list of strings with a token and is built through the nested Builder. The private
 * constructor stores both values through the public setters, which stay available afterwards.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QDelFocalGroup {
    private List<String> lgcSns;
    private String token;


    private QDelFocalGroup(Builder builder) {
        // The list is stored by reference, so edits to the caller's list after build() show up
        // here. A list never set on the Builder is null, not empty.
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

        public QDelFocalGroup build() {
            return new QDelFocalGroup(this);
        }
    }
}
