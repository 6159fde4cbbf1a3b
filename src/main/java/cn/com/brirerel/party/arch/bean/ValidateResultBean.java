/*
 * Result of checking whether the user may view an organization: msg holds the returned text and id
 * the organization that was checked, both set only through Builder. Because msg is a String,
 * compare it with "true" as text instead of treating it as a boolean.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 查看组织权限的校验结果：msg 为服务端返回的 "true"/"false"，id 为被校验的组织 id。
 */
public class ValidateResultBean {

    private String msg;
    private String id;

    private ValidateResultBean(Builder builder) {
        msg = builder.msg;
        id = builder.id;
    }

    public String getMsg() {
        return msg;
    }

    public String getId() {
        return id;
    }

    public static final class Builder {
        private String msg;
        private String id;

        public Builder withMsg(String val) {
            msg = val;
            return this;
        }

        public Builder withId(String val) {
            id = val;
            return this;
        }

        public ValidateResultBean build() {
            return new ValidateResultBean(this);
        }
    }
}
