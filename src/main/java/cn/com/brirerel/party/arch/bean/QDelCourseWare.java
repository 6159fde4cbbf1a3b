/*
 * Carries a lgcSns list of strings and a token in public fields with no getters or setters. The
 * nested Builder is the only way to create it, and the fields are read directly.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QDelCourseWare {
    public List<String> lgcSns;
    public String token;

    private QDelCourseWare(Builder builder) {
        lgcSns = builder.lgcSns;
        token = builder.token;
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

        public QDelCourseWare build() {
            return new QDelCourseWare(this);
        }
    }
}
