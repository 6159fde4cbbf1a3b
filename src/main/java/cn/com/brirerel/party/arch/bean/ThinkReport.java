/*
 * One row of the thought-report list, exposed only through getters. createBy is the reporter's
 * numeric id and createByNm the display name; createTime is a long holding milliseconds. Ints
 * default to 0 and strings to null when absent.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 思想汇报列表项：标题、内容、汇报人及创建时间（毫秒）。
 */
public class ThinkReport {

    private String lgcSn;
    private String title;
    private String content;
    private int createBy;
    private String createByNm;
    private long createTime;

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
}
