/*
 * Models the same record as SuperiorFiles but without the six dictValue strings and without
 * Serializable, so ObjectOutputStream rejects it with NotSerializableException. Construction goes
 * only through the nested Builder, whose withX calls store values and return the builder. build()
 * passes the builder to the private constructor, which copies all eighteen values through the
 * public setters. The result is a mutable object.
 */
package cn.com.brirerel.party.arch.bean;

public class SuperiorFilesDetail {

    /**
     * Holds the reference passed in, not a copy, and stays null unless withAttach or setAttach
     * supplies one.
     */
    private AttachBean attach;
    private String content;
    /**
     * When the Builder leaves them unset, int and long fields default to 0 and String fields to
     * null.
     */
    private int createBy;
    private String createByName;
    /**
     * createTime and modifyTime are long, so their builder methods take long values; an int
     * argument widens without loss.
     */
    private long createTime;
    private int curPage;
    private int deleteFlag;
    private int deptId;
    private String deptNm;
    private String fileType;
    private String lgcSn;
    private int limit;
    private String linkUrl;
    private int modifyBy;
    private String modifyByName;
    private long modifyTime;
    private int platId;
    private String topic;


    public AttachBean getAttach() {
        return attach;
    }

    public void setAttach(AttachBean attach) {
        this.attach = attach;
    }

    /**
     * Called only from Builder.build(). attach is set last here, but each setter is a plain
     * assignment, so the order of these calls does not change the result.
     */
    private SuperiorFilesDetail(Builder builder) {
        setContent(builder.content);
        setCreateBy(builder.createBy);
        setCreateByName(builder.createByName);
        setCreateTime(builder.createTime);
        setCurPage(builder.curPage);
        setDeleteFlag(builder.deleteFlag);
        setDeptId(builder.deptId);
        setDeptNm(builder.deptNm);
        setFileType(builder.fileType);
        setLgcSn(builder.lgcSn);
        setLimit(builder.limit);
        setLinkUrl(builder.linkUrl);
        setModifyBy(builder.modifyBy);
        setModifyByName(builder.modifyByName);
        setModifyTime(builder.modifyTime);
        setPlatId(builder.platId);
        setTopic(builder.topic);
        setAttach(builder.attach);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDeptNm() {
        return deptNm;
    }

    public void setDeptNm(String deptNm) {
        this.deptNm = deptNm;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(int modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifyByName() {
        return modifyByName;
    }

    public void setModifyByName(String modifyByName) {
        this.modifyByName = modifyByName;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getPlatId() {
        return platId;
    }

    public void setPlatId(int platId) {
        this.platId = platId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * Has the same field list as the outer class. A new field needs a builder field, a withX
     * method and a setter call in the constructor; otherwise it silently keeps its default.
     */
    public static final class Builder {
        private String content;
        private int createBy;
        private String createByName;
        private long createTime;
        private int curPage;
        private int deleteFlag;
        private int deptId;
        private String deptNm;
        private String fileType;
        private String lgcSn;
        private int limit;
        private String linkUrl;
        private int modifyBy;
        private String modifyByName;
        private long modifyTime;
        private int platId;
        private String topic;
        private AttachBean attach;


        public Builder() {
        }

        /**
         * Each withX overwrites the previous value and returns this for chaining. For example, new
         * Builder().withTopic(a).withTopic(b) ends with topic b.
         */
        public Builder withContent(String val) {
            content = val;
            return this;
        }

        public Builder withCreateBy(int val) {
            createBy = val;
            return this;
        }

        public Builder withCreateByName(String val) {
            createByName = val;
            return this;
        }

        public Builder withCreateTime(long val) {
            createTime = val;
            return this;
        }

        public Builder withCurPage(int val) {
            curPage = val;
            return this;
        }

        public Builder withDeleteFlag(int val) {
            deleteFlag = val;
            return this;
        }

        public Builder withDeptId(int val) {
            deptId = val;
            return this;
        }

        public Builder withDeptNm(String val) {
            deptNm = val;
            return this;
        }

        public Builder withFileType(String val) {
            fileType = val;
            return this;
        }

        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        public Builder withLimit(int val) {
            limit = val;
            return this;
        }

        public Builder withLinkUrl(String val) {
            linkUrl = val;
            return this;
        }

        public Builder withModifyBy(int val) {
            modifyBy = val;
            return this;
        }

        public Builder withModifyByName(String val) {
            modifyByName = val;
            return this;
        }

        public Builder withModifyTime(long val) {
            modifyTime = val;
            return this;
        }

        public Builder withPlatId(int val) {
            platId = val;
            return this;
        }

        public Builder withTopic(String val) {
            topic = val;
            return this;
        }

        /**
         * The builder and every object it builds share this same AttachBean reference.
         */
        public Builder withAttach(AttachBean val) {
            attach = val;
            return this;
        }


        /**
         * Each call returns a new object from the builder's current values, so one builder can
         * yield several details that are independent apart from the shared attach.
         */
        public SuperiorFilesDetail build() {
            return new SuperiorFilesDetail(this);
        }
    }
}
