/*
 * Study-notes upload request holding a course id, the note text and a list of picture ids, built
 * through Builder. Unlike most builders in this package, its methods are named setId, setContent
 * and setPics, yet each still returns the builder for chaining. Only content has a getter.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

/**
 * 学习心得上传请求：课程 id、内容和图片 lgcSn 列表。
 */
public class QStudyNotes {

    private String id;
    private String content;
    private List<String> pics;

    private QStudyNotes(Builder builder) {
        id = builder.id;
        content = builder.content;
        // The pics list is shared with the caller, not copied.
        pics = builder.pics;
    }

    public String getContent() {
        return content;
    }

    public static final class Builder {
        private String id;
        private String content;
        private List<String> pics;

        public Builder setId(String val) {
            id = val;
            return this;
        }

        public Builder setContent(String val) {
            content = val;
            return this;
        }

        public Builder setPics(List<String> val) {
            pics = val;
            return this;
        }

        public QStudyNotes build() {
            return new QStudyNotes(this);
        }
    }
}
