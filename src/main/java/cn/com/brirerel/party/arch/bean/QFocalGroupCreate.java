/*
 * Request to create or edit a central-group study entry: token, topic, content, study time as a
 * string, a list of attachment strings and the lgcSn of the entry being edited. Instances come
 * only from Builder.build, because the constructor is private. Only content, topic and studyTime
 * can be read back through getters.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

/**
 * 中心组学习新建/编辑请求；lgcSn 为空时新建。
 */
public class QFocalGroupCreate {

    private String token;
    private String content;
    private String topic;
    /**
     * Held as a String, so the builder does no date parsing or checking; whatever format the
     * caller passes is what the object holds.
     */
    private String studyTime;
    private List<String> attachs;
    /**
     * Stays null when withLgcSn is never called; the class comment ties an empty lgcSn to creating
     * a new entry instead of editing one.
     */
    private String lgcSn;

    private QFocalGroupCreate(Builder builder) {
        token = builder.token;
        content = builder.content;
        topic = builder.topic;
        studyTime = builder.studyTime;
        // The attachment list is kept by reference; edits to the caller's list after build are
        // visible here.
        attachs = builder.attachs;
        lgcSn = builder.lgcSn;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public static final class Builder {
        private String token;
        private String content;
        private String topic;
        private String studyTime;
        private List<String> attachs;
        private String lgcSn;

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        public Builder withContent(String val) {
            content = val;
            return this;
        }

        public Builder withTopic(String val) {
            topic = val;
            return this;
        }

        public Builder withStudyTime(String val) {
            studyTime = val;
            return this;
        }

        public Builder withAttachs(List<String> val) {
            attachs = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public QFocalGroupCreate build() {
            return new QFocalGroupCreate(this);
        }
    }
}
