/*
 * Describes one activity or meeting: topic, type codes, place, start and end times as strings,
 * organizer and recorder ids, content, and lists of attachments and pictures. Instances come from
 * the nested Builder, since the only constructor is private; setters can change fields afterwards.
 * The class is not Serializable. No time format is enforced, and nothing checks that the end time
 * comes after the start time.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QActivity {

    private String lgcSn;
    private String mtngTopic;
    private String busiTpcd;
    /**
     * Held as free text; nothing parses or orders the two times.
     */
    private String startTime;
    private String endTime;
    private String mtngWhere;
    /**
     * Numeric ids that default to 0 when the builder never sets them.
     */
    private int organizer;
    private int recoder;
    private String mtngCntn;
    private String mtngType;
    /**
     * Both lists are held by reference; neither the setters nor the builder copy them.
     */
    private List<String> attachList;
    private List<String> picList;
    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getMtngTopic() {
        return mtngTopic;
    }

    public void setMtngTopic(String mtngTopic) {
        this.mtngTopic = mtngTopic;
    }

    public String getBusiTpcd() {
        return busiTpcd;
    }

    public void setBusiTpcd(String busiTpcd) {
        this.busiTpcd = busiTpcd;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMtngWhere() {
        return mtngWhere;
    }

    public void setMtngWhere(String mtngWhere) {
        this.mtngWhere = mtngWhere;
    }

    public int getOrganizer() {
        return organizer;
    }

    public void setOrganizer(int organizer) {
        this.organizer = organizer;
    }

    public int getRecoder() {
        return recoder;
    }

    public void setRecoder(int recoder) {
        this.recoder = recoder;
    }

    public String getMtngCntn() {
        return mtngCntn;
    }

    public void setMtngCntn(String mtngCntn) {
        this.mtngCntn = mtngCntn;
    }

    public String getMtngType() {
        return mtngType;
    }

    public void setMtngType(String mtngType) {
        this.mtngType = mtngType;
    }

    public List<String> getAttachList() {
        return attachList;
    }

    /**
     * Replaces the list reference; passing null leaves the field null rather than empty.
     */
    public void setAttachList(List<String> attachList) {
        this.attachList = attachList;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }


    /**
     * Chained builder; unset strings and lists stay null and unset ids stay 0 in the built object.
     */
    public static final class Builder {
        private String lgcSn;
        private String mtngTopic;
        private String busiTpcd;
        private String startTime;
        private String endTime;
        private String mtngWhere;
        private int organizer;
        private int recoder;
        private String mtngCntn;
        private String mtngType;
        private List<String> attachList;
        private List<String> picList;

        public Builder() {
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public Builder withMtngTopic(String val) {
            mtngTopic = val;
            return this;
        }

        public Builder withBusiTpcd(String val) {
            busiTpcd = val;
            return this;
        }

        public Builder withStartTime(String val) {
            startTime = val;
            return this;
        }

        public Builder withEndTime(String val) {
            endTime = val;
            return this;
        }

        public Builder withMtngWhere(String val) {
            mtngWhere = val;
            return this;
        }

        public Builder withOrganizer(int val) {
            organizer = val;
            return this;
        }

        public Builder withRecoder(int val) {
            recoder = val;
            return this;
        }

        public Builder withMtngCntn(String val) {
            mtngCntn = val;
            return this;
        }

        public Builder withMtngType(String val) {
            mtngType = val;
            return this;
        }

        /**
         * Stores the caller's list itself, so a list changed after build() is also changed in the
         * built QActivity.
         */
        public Builder withAttachList(List<String> val) {
            attachList = val;
            return this;
        }

        public Builder withPicList(List<String> val) {
            picList = val;
            return this;
        }

        /**
         * Returns a new QActivity on every call, each one taking the builder's current references,
         * including the same list objects.
         */
        public QActivity build() {
            return new QActivity(this);
        }
    }

    /**
     * Assigns the fields directly instead of going through the setters, so logic later put in a
     * setter would not run for built objects.
     */
    private QActivity(Builder builder) {
        lgcSn = builder.lgcSn;
        mtngTopic = builder.mtngTopic;
        busiTpcd = builder.busiTpcd;
        startTime = builder.startTime;
        endTime = builder.endTime;
        mtngWhere = builder.mtngWhere;
        organizer = builder.organizer;
        recoder = builder.recoder;
        mtngCntn = builder.mtngCntn;
        mtngType = builder.mtngType;
        // Only the references are copied, so the builder and every QActivity built from it share
        // the same attachment and picture lists.
        attachList = builder.attachList;
        picList = builder.picList;
    }

}
