/*
 * Request for one party member's details, keyed by userId and deptId plus a token, and assembled
 * through Builder.build. Both ids are ints, so an id never passed to the builder holds 0 rather
 * than being absent.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 党员个人信息请求：按 userId 与 deptId 查询。
 */
public class QDeptUserInfo {

    private int userId;
    private int deptId;
    private String token;

    private QDeptUserInfo(Builder builder) {
        userId = builder.userId;
        deptId = builder.deptId;
        token = builder.token;
    }

    public static final class Builder {
        private int userId;
        private int deptId;
        private String token;

        public Builder withUserId(int val) {
            userId = val;
            return this;
        }

        public Builder withDeptId(int val) {
            deptId = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        /**
         * Can be called more than once; each result copies the values held at that moment.
         */
        public QDeptUserInfo build() {
            return new QDeptUserInfo(this);
        }
    }
}
