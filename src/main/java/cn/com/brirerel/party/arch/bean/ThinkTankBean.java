/*
 * Holds one record of content plus author, department, timestamps, paging values and six dictValue
 * slots, built through a nested Builder and afterwards still editable through public setters. A
 * caller fills a Builder with chained with-calls, then calls build(), whose private constructor
 * copies every builder field into the new bean through its setters. Builder fields left unset
 * arrive as Java defaults: null for strings and attach, 0 for the ints and longs. Adding a field
 * needs three edits here (bean field, builder field with its with-method, and a copy line in the
 * constructor), or values set on the builder are silently dropped.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class ThinkTankBean implements Serializable {


    /**
     * Pins the serial version so stored copies remain readable after compatible edits; changing it
     * makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = -4557449669392808275L;
    /**
     * A single attachment held by reference; the builder and the built bean share the same
     * AttachBean object.
     */
    private AttachBean attach;
    private String content;
    private int createBy;
    private String createPerson;
    private long createTime;
    /**
     * Paging values travel in the same object as the record data; both are 0 unless a caller sets
     * them.
     */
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
    private long modifyTime;
    private int platId;
    private String topic;

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public AttachBean getAttach() {
        return attach;
    }

    public void setAttach(AttachBean attach) {
        this.attach = attach;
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

    public String getCreatePerson() {
        return createPerson;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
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


    public String getDeptNm() {
        return deptNm;
    }

    public void setDeptNm(String deptNm) {
        this.deptNm = deptNm;
    }

    /**
     * The only constructor is private, so code outside the class creates instances through
     * Builder.build(). Each value is passed through its setter, so any logic later added to a
     * setter also applies at build time.
     */
    private ThinkTankBean(Builder builder) {
        setAttach(builder.attach);
        setContent(builder.content);
        setCreateBy(builder.createBy);
        setCreatePerson(builder.createPerson);
        setCreateTime(builder.createTime);
        setCurPage(builder.curPage);
        setDeleteFlag(builder.deleteFlag);
        setDeptId(builder.deptId);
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
        setModifyTime(builder.modifyTime);
        setPlatId(builder.platId);
        setTopic(builder.topic);
       // deptNm is copied last although declared after deptId; the order has no effect, since each
       // setter touches only its own field.
       setDeptNm(builder.deptNm);
    }

    /**
     * Keeps the same fields as the bean and acts as a mutable staging area; one builder can
     * produce many beans, and each build() copies the values current at that moment. A bean built
     * earlier keeps its copied values if the builder is changed afterwards, though attach stays a
     * shared reference.
     */
    public final static class Builder {
        private AttachBean attach;
        private String content;
        private int createBy;
        private String createPerson;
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
        private long modifyTime;
        private int platId;
        private String topic;
        /**
         * Starts with every field at its Java default; no field is required before build().
         */
        public Builder() {
        }

        /**
         * Each with-method overwrites one field and returns this same builder, so calls chain, and
         * a repeated call keeps only the last value.
         */
        public Builder withAttach(AttachBean val) {
            attach = val;
            return this;
        }


        public Builder withContent(String val) {
            content = val;
            return this;
        }

        public Builder withCreateBy(int val) {
            createBy = val;
            return this;
        }

        public Builder withCreatePerson(String val) {
            createPerson = val;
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

        public Builder withDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
            return this;
        }

        public Builder withDeptId(int val) {
            deptId = val;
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
        public Builder withDeptNm(String deptNm) {
            this.deptNm = deptNm;
            return this;
        }

        /**
         * Creates a fresh bean on every call; nothing is validated, so a builder with no
         * with-calls yields an all-default bean.
         */
        public ThinkTankBean build() {
            return new ThinkTankBean(this);
        }
    }
}
