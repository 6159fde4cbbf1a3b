/*
 * Mutable holder for a task's feedback detail: text content, a key, an int sequence value and a
 * list of AttachBean pictures. Its accessors only read or assign.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class MyTaskDetail {

    /**
     * 课堂反馈
     */
    private String content;

    /**
     * 主键
     */
    private String lgcSn;

    /**
     * 课时循环计划二序码
     */
    private int prtpntSn;

    /**
     * 图片
     */
    private List<AttachBean> picList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public int getPrtpntSn() {
        return prtpntSn;
    }

    /**
     * An int default of 0 cannot be told apart from an explicit 0.
     */
    public void setPrtpntSn(int prtpntSn) {
        this.prtpntSn = prtpntSn;
    }

    public List<AttachBean> getPicList() {
        return picList;
    }

    /**
     * The list is stored by reference, not copied.
     */
    public void setPicList(List<AttachBean> picList) {
        this.picList = picList;
    }
}
