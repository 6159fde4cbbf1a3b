/*
 * Carries mtngTopic, an end time, a token and two string lists, and can only be built through the
 * nested Builder because the constructor is private. build() passes the Builder to the
 * constructor, which routes each value through the public setter instead of assigning the field
 * directly. The setters stay usable afterwards to change any field.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QAddCourseOnline {


    /**
     * mtngTopic : test
     * attachList : []
     * endTime : 2017-12-01T20:04:46
     * mediasList : []
     * token : ""
     */

    private String mtngTopic;
    private String endTime;
    private String token;
    /**
     * The lists are stored as given. The sample above shows them as empty arrays, but a list never
     * set on the Builder leaves the field null.
     */
    private List<String> attachList;
    private List<String> mediasList;

    private QAddCourseOnline(Builder builder) {
        setMtngTopic(builder.mtngTopic);
        setAttachList(builder.attachList);
        setEndTime(builder.endTime);
        setMediasList(builder.mediasList);
        setToken(builder.token);
    }

    public String getMtngTopic() {
        return mtngTopic;
    }

    public void setMtngTopic(String mtngTopic) {
        this.mtngTopic = mtngTopic;
    }

    public List<String> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<String> attachList) {
        this.attachList = attachList;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getMediasList() {
        return mediasList;
    }

    public void setMediasList(List<String> mediasList) {
        this.mediasList = mediasList;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static final class Builder {
        private String mtngTopic;
        private String endTime;
        private String token;
        private List<String> attachList;
        private List<String> mediasList;

        public Builder() {
        }

        public Builder withMtngTopic(String val) {
            mtngTopic = val;
            return this;
        }

        public Builder withAttachList(List<String> val) {
            attachList = val;
            return this;
        }

        public Builder withEndTime(String val) {
            endTime = val;
            return this;
        }

        public Builder withMediasList(List<String> val) {
            mediasList = val;
            return this;
        }

        public Builder withToken(String val) {
            token = val;
            return this;
        }

        /**
         * Each call returns a fresh object, but lists passed to the Builder are shared by
         * reference with every object it builds.
         */
        public QAddCourseOnline build() {
            return new QAddCourseOnline(this);
        }
    }
}
