/*
 * Full thought report, including title, content, author, creation and write times and an
 * attachment list, exposed read-only through getters. It implements Serializable so the whole
 * object can be passed to the edit page.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 思想汇报详情；可序列化，编辑时整体传给新建页。
 */
public class ThinkReportDetail implements Serializable {

    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -3409583391522651873L;

    private String lgcSn;
    private String title;
    private String content;
    private int createBy;
    private String createByNm;
    private long createTime;
    private long writeTime;
    /**
     * Starts empty rather than null. Java serialization also writes each element, so every
     * AttachBean in the list must be serializable or writing the detail fails.
     */
    private List<AttachBean> attach = new ArrayList<>();

    public String getLgcSn() {
        return lgcSn;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCreateBy() {
        return createBy;
    }

    public String getCreateByNm() {
        return createByNm;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getWriteTime() {
        return writeTime;
    }

    public List<AttachBean> getAttach() {
        return attach;
    }
}
