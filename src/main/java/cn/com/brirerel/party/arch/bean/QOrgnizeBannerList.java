/*
 * Branch banner request with a token and a string deptId, made through Builder; getDeptId exposes
 * the id so it can also be placed into the request path. Because deptId is a String, an id that is
 * never set is null rather than 0.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 支部轮播图请求；deptId 也拼进请求路径。
 */
public class QOrgnizeBannerList {

    private String token;
    private String deptId;

    private QOrgnizeBannerList(Builder builder) {
        token = builder.token;
        deptId = builder.deptId;
    }

    public String getDeptId() {
        return deptId;
    }

    public static final class Builder {
        private String token;
        private String deptId;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withDeptId(String val) {
            deptId = val;
            return this;
        }

        public QOrgnizeBannerList build() {
            return new QOrgnizeBannerList(this);
        }
    }
}
