/*
 * Holds a content string and a pics list of strings, and can be Java-serialized. It is created
 * through the nested Builder, whose values the private constructor passes to the setters.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QFeedback implements Serializable {


    private static final long serialVersionUID = -4994034326002394086L;
    /**
     * content : string
     * pics : ["string"]
     */

    private String content;
    /**
     * The constructor replaces this empty ArrayList. If withPics is never called, setPics receives
     * the Builder's null, so getPics returns null rather than an empty list.
     */
    private List<String> pics = new ArrayList<>();

    private QFeedback(Builder builder) {
        setContent(builder.content);
        setPics(builder.pics);
    }

    public String getContent() {
        return content;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public static final class Builder {
        private String content;
        private List<String> pics;

        public Builder() {
        }

        public Builder withContent(String val) {
            content = val;
            return this;
        }

        public Builder withPics(List<String> val) {
            pics = val;
            return this;
        }

        public QFeedback build() {
            return new QFeedback(this);
        }
    }
}
