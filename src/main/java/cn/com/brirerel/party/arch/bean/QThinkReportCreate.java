/*
 * Holds a think-report creation request: project serial, title, write time, content and attachment
 * list. There are two ways to create one. The public no-argument constructor can be followed by
 * setters, or the Builder's build() can copy its five staged values in through the private
 * constructor.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QThinkReportCreate {

    /**
     * 项目流水号
     */
    private String lgcSn;

    private String title;

    /**
     * writeTime is a plain String, so its format is whatever the caller supplies. Nothing here
     * parses or checks it.
     */
    private String writeTime;

    private String content;

    private List<String> attachs;

    /**
     * Gives an empty instance with every field null, to be filled later through the setters.
     */
    public QThinkReportCreate() {
    }

    /**
     * The order of these setter calls has no effect, because each only assigns its own field.
     * attachs keeps the builder's list reference rather than a copy, so the builder's caller and
     * this instance share one list.
     */
    private QThinkReportCreate(Builder builder) {
        setTitle(builder.title);
        setWriteTime(builder.writeTime);
        setContent(builder.content);
        setLgcSn(builder.lgcSn);
        setAttachs(builder.attachs);
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(String writeTime) {
        this.writeTime = writeTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<String> attachs) {
        this.attachs = attachs;
    }

    public static final class Builder {
        private String title;
        private String writeTime;
        private String content;
        private String lgcSn;
        private List<String> attachs;

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        public Builder withWriteTime(String val) {
            writeTime = val;
            return this;
        }

        public Builder withContent(String val) {
            content = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public Builder withAttachs(List<String> val) {
            attachs = val;
            return this;
        }

        public QThinkReportCreate build() {
            return new QThinkReportCreate(this);
        }
    }

}
