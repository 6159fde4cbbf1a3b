/*
 * Task-completion entry for filling in or editing a task result, set through plain setters. lgcSn
 * names the task, and content is the only value with a getter. picList keeps the list object
 * passed in.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

/**
 * 我的任务完成情况填写/编辑请求。
 */
public class QMyTaskFinishCreate {

    private String lgcSn;
    private String content;
    private List<String> picList;

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
