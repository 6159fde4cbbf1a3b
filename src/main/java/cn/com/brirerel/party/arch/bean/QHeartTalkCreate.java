/*
 * Holds title, lgcSn, talkTime, talkPlace and content strings, two Integers (talkPerson and
 * talkObject), a list of strings named attachs, and a token. It is built only through the nested
 * Builder, since the constructor is private. The builder keeps its own value for each field, and
 * build hands them to the constructor, which passes each one through its public setter. Nothing is
 * validated, so any field left unset arrives as null.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QHeartTalkCreate {

    private String title;
    private String lgcSn;
    private String talkTime;
    private String talkPlace;
    /**
     * talkPerson and talkObject are boxed Integers, so they can be null, for instance when the
     * builder never set them, whereas an int would default to 0.
     */
    private Integer talkPerson;
    private Integer talkObject;
    private String content;
    /**
     * The list is stored by reference, not copied, so changes the caller makes to it after build
     * show through getAttachs.
     */
    private List<String> attachs;
    private String token;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(String talkTime) {
        this.talkTime = talkTime;
    }

    public String getTalkPlace() {
        return talkPlace;
    }

    public void setTalkPlace(String talkPlace) {
        this.talkPlace = talkPlace;
    }

    public Integer getTalkPerson() {
        return talkPerson;
    }

    public void setTalkPerson(Integer talkPerson) {
        this.talkPerson = talkPerson;
    }

    public Integer getTalkObject() {
        return talkObject;
    }

    public void setTalkObject(Integer talkObject) {
        this.talkObject = talkObject;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private QHeartTalkCreate(Builder builder) {
        setTitle(builder.title);
        setLgcSn(builder.lgcSn);
        setTalkTime(builder.talkTime);
        setTalkPlace(builder.talkPlace);
        setTalkPerson(builder.talkPerson);
        setTalkObject(builder.talkObject);
        setContent(builder.content);
        setAttachs(builder.attachs);
        setToken(builder.token);
    }


    public static final class Builder {
        private String title;
        private String lgcSn;
        private String talkTime;
        private String talkPlace;
        private Integer talkPerson;
        private Integer talkObject;
        private String content;
        private List<String> attachs;
        private String token;

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public Builder withTalkTime(String val) {
            talkTime = val;
            return this;
        }

        public Builder withTalkPlace(String val) {
            talkPlace = val;
            return this;
        }

        /**
         * Takes an Integer, so passing null leaves talkPerson null; an int argument instead picks
         * the int overload below.
         */
        public Builder withTalkPerson(Integer val) {
            talkPerson = val;
            return this;
        }

        public Builder withTalkObject(Integer val) {
            talkObject = val;
            return this;
        }

        /**
         * Autoboxes the value into the same Integer field. For example, withTalkPerson(5) lands
         * here and stores Integer 5, the same result as the Integer overload.
         */
        public Builder withTalkPerson(int val) {
            talkPerson = val;
            return this;
        }

        /**
         * Same as the Integer form of withTalkObject but takes a primitive, so a null can never
         * reach the field by this path.
         */
        public Builder withTalkObject(int val) {
            talkObject = val;
            return this;
        }

        public Builder withContent(String val) {
            content = val;
            return this;
        }

        public Builder withAttachs(List<String> val) {
            attachs = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        /**
         * Each call builds a new object from the current builder values; the builder can be
         * reused, and later changes to it don't affect objects already built.
         */
        public QHeartTalkCreate build() {
            return new QHeartTalkCreate(this);
        }
    }
}
