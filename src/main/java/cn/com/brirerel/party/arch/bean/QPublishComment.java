/*
 * Holds a comment submission made of a token, a business serial number, an operation category code
 * and the comment text. The private constructor makes callers chain the Builder's with-methods and
 * then call build(). Getters and setters then expose each field for reading or later change.
 */
package cn.com.brirerel.party.arch.bean;

public class QPublishComment {
    /**
     * token
     */
    private String token;
    /**
     * 业务流水
     */
    private String busiSn;
    /**
     * 操作类别
     */
    private String discussTpcd;
    /**
     * 内容
     */
    private String content;

    /**
     * Each field is read from the builder at build time. Later with-calls on the same builder
     * therefore do not touch an instance already built, and unset fields remain null.
     */
    private QPublishComment(Builder builder) {
        setBusiSn(builder.busiSn);
        setDiscussTpcd(builder.discussTpcd);
        setContent(builder.content);
        setToken(builder.token);
    }

    public String getBusiSn() {
        return busiSn;
    }

    public void setBusiSn(String busiSn) {
        this.busiSn = busiSn;
    }

    public String getDiscussTpcd() {
        return discussTpcd;
    }

    public void setDiscussTpcd(String discussTpcd) {
        this.discussTpcd = discussTpcd;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Mutable staging object. It can be reused, and each build() call produces a separate instance
     * from the values staged at that moment.
     */
    public static final class Builder {
        private String busiSn;
        private String discussTpcd;
        private String content;
        private String token;

        public Builder withBusiSn(String val) {
            busiSn = val;
            return this;
        }

        public Builder withDiscussTpcd(String val) {
            discussTpcd = val;
            return this;
        }

        public Builder withContent(String val) {
            content = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public QPublishComment build() {
            return new QPublishComment(this);
        }
    }
}
