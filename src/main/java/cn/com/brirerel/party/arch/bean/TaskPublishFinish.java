/*
 * One task receipt read through getters: branch name, content, picture paths and creation time in
 * milliseconds. picList starts empty, so callers can iterate it without a null check unless null
 * is written into the field.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务回执：填写支部、完成情况内容、图片路径及创建时间（毫秒）。
 */
public class TaskPublishFinish {

    private String deptName;
    private String content;
    private List<String> picList = new ArrayList<>();
    private long createTime;

    public String getDeptName() {
        return deptName;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPicList() {
        return picList;
    }

    public long getCreateTime() {
        return createTime;
    }
}
