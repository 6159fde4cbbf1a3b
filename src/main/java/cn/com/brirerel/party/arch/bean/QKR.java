/*
 * Holds a token and a knowledgeType list of strings; instances come only from the nested Builder,
 * whose values the private constructor copies through the setters.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QKR {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The list is kept by reference, so edits the caller makes to it later are visible through
     * getKnowledgeType; null stays null.
     */
    private List<String> knowledgeType;

    private QKR(Builder builder) {
        setToken(builder.token);
        setKnowledgeType(builder.knowledgeType);
    }

    public List<String> getKnowledgeType() {
        return knowledgeType;
    }

    public void setKnowledgeType(List<String> knowledgeType) {
        this.knowledgeType = knowledgeType;
    }


    public static final class Builder {
        private List<String> knowledgeType;
        private String token;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withKnowledgeType(List<String> val) {
            knowledgeType = val;
            return this;
        }

        public QKR build() {
            return new QKR(this);
        }
    }
}
