/*
 * Carries an update to an activity, meeting or lecture record: an id, the text content, a token
 * and two string lists for absentees and pictures. Callers fill a Builder and call build, which
 * copies each builder field into a new instance. Any field never set on the builder stays null.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

/**
 * 活动/会议/党课纪要更新请求：记录内容、未参加人员和图片（lgcSn 列表）。
 */
public class QActivityUpdate {

    private String id;
    /**
     * content is public as well as having a getter, so it is the one value that outside code can
     * also overwrite after build.
     */
    public String content;
    private String token;
    private List<String> noAttendList;
    private List<String> picList;

    private QActivityUpdate(Builder builder) {
        id = builder.id;
        content = builder.content;
        token = builder.token;
        // Both lists are stored by reference, not copied, so changes the caller makes to its lists
        // after build show up in this object.
        noAttendList = builder.noAttendList;
        picList = builder.picList;
    }

    public String getContent() {
        return content;
    }

    public static final class Builder {
        private String id;
        private String content;
        private String token;
        private List<String> noAttendList;
        private List<String> picList;

        public Builder withId(String val) {
            id = val;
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

        public Builder withNoAttendList(List<String> val) {
            noAttendList = val;
            return this;
        }

        public Builder withPicList(List<String> val) {
            picList = val;
            return this;
        }

        /**
         * Each call returns a fresh object from the builder's current values, so one builder can
         * produce several requests.
         */
        public QActivityUpdate build() {
            return new QActivityUpdate(this);
        }
    }
}
