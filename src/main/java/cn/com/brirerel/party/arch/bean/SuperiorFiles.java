/*
 * Models one record as a serializable bean: topic, content, link, file type, attachment, creator
 * and modifier details, department and platform ids, six dictValue strings, and curPage and limit
 * values. Instances are created only through the nested Builder. Each withX call stores one value
 * and returns the builder, and build() hands the builder to the private constructor. That
 * constructor copies all twenty-four values through the public setters. Every field can still be
 * changed through its setter afterwards, so the object is not immutable.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class SuperiorFiles implements Serializable {

    /**
     * Changing this value makes instances serialized earlier unreadable, because deserialization
     * then throws InvalidClassException.
     */
    private static final long serialVersionUID = -2832256754745785060L;

    private String content;
    /**
     * When the Builder never sets them, int fields default to 0 and String fields to null. A
     * getter returning 0 therefore cannot tell an unset value from an explicit zero.
     */
    private int createBy;
    private String createByName;
    /**
     * Like modifyTime, this is a long, so it holds values above Integer.MAX_VALUE (2147483647)
     * that an int field would overflow.
     */
    private long createTime;
    private int curPage;
    private int deleteFlag;
    private int deptId;
    private String deptNm;
    /**
     * dictValue1 to dictValue6 are independent strings with no shared logic here.
     * SuperiorFilesDetail declares the same fields as this class except these six.
     */
    private String dictValue1;
    private String dictValue2;
    private String dictValue3;
    private String dictValue4;
    private String dictValue5;
    private String dictValue6;
    private String fileType;
    private String lgcSn;
    private int limit;
    private String linkUrl;
    private int modifyBy;
    private String modifyByName;
    private long modifyTime;
    private int platId;
    private String topic;
    /**
     * The class is Serializable, so serializing an instance with a non-null attach also serializes
     * the AttachBean. That fails with NotSerializableException unless AttachBean implements
     * Serializable.
     */
    private AttachBean attach;


    public AttachBean getAttach() {
        return attach;
    }

    /**
     * Stores the given reference, not a copy. Later changes to that AttachBean show through this
     * object and through the Builder that supplied it.
     */
    public void setAttach(AttachBean attach) {
        this.attach = attach;
    }

    /**
     * Only Builder.build() calls this. It copies through the setters rather than assigning the
     * fields directly, so construction and later updates go through the same methods.
     */
    private SuperiorFiles(Builder builder) {
        setContent(builder.content);
        setCreateBy(builder.createBy);
        setCreateByName(builder.createByName);
        setCreateTime(builder.createTime);
        setCurPage(builder.curPage);
        setDeleteFlag(builder.deleteFlag);
        setDeptId(builder.deptId);
        setDeptNm(builder.deptNm);
        setDictValue1(builder.dictValue1);
        setDictValue2(builder.dictValue2);
        setDictValue3(builder.dictValue3);
        setDictValue4(builder.dictValue4);
        setDictValue5(builder.dictValue5);
        setDictValue6(builder.dictValue6);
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

    public String getDictValue1() {
        return dictValue1;
    }

    public void setDictValue1(String dictValue1) {
        this.dictValue1 = dictValue1;
    }

    public String getDictValue2() {
        return dictValue2;
    }

    public void setDictValue2(String dictValue2) {
        this.dictValue2 = dictValue2;
    }

    public String getDictValue3() {
        return dictValue3;
    }

    public void setDictValue3(String dictValue3) {
        this.dictValue3 = dictValue3;
    }

    public String getDictValue4() {
        return dictValue4;
    }

    public void setDictValue4(String dictValue4) {
        this.dictValue4 = dictValue4;
    }

    public String getDictValue5() {
        return dictValue5;
    }

    public void setDictValue5(String dictValue5) {
        this.dictValue5 = dictValue5;
    }

    public String getDictValue6() {
        return dictValue6;
    }

    public void setDictValue6(String dictValue6) {
        this.dictValue6 = dictValue6;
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
     * Mirrors every field of SuperiorFiles with the same names and types. A field added to the
     * outer class needs three matching pieces: a field here, a withX method, and a setter call in
     * the private constructor. Without them the value silently stays at its default.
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
        private String dictValue1;
        private String dictValue2;
        private String dictValue3;
        private String dictValue4;
        private String dictValue5;
        private String dictValue6;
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


        /**
         * Starts with every value at its default, 0 or null.
         */
        public Builder() {
        }

        /**
         * Each withX method overwrites the stored value, so calling one twice keeps the last
         * value. It returns this so calls can be chained, for example new
         * Builder().withTopic(t).withLimit(10).build().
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

        public Builder withDictValue1(String val) {
            dictValue1 = val;
            return this;
        }

        public Builder withDictValue2(String val) {
            dictValue2 = val;
            return this;
        }

        public Builder withDictValue3(String val) {
            dictValue3 = val;
            return this;
        }

        public Builder withDictValue4(String val) {
            dictValue4 = val;
            return this;
        }

        public Builder withDictValue5(String val) {
            dictValue5 = val;
            return this;
        }

        public Builder withDictValue6(String val) {
            dictValue6 = val;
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
         * Keeps only the reference, and build() passes that same AttachBean object into the new
         * SuperiorFiles.
         */
        public Builder withAttach(AttachBean val) {
            attach = val;
            return this;
        }

        /**
         * Creates a fresh object from the builder's current values on each call, so a builder may
         * be reused. Later with-calls do not affect objects already built, except through the
         * shared attach reference.
         */
        public SuperiorFiles build() {
            return new SuperiorFiles(this);
        }
    }
}
