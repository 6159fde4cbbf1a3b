package cn.com.brirerel.party.arch.bean;

import java.util.List;

/**
 * 党课学习心得：课程 id、心得内容和图片 lgcSn 列表，由 Gson 从返回数据填充。
 * 空返回时用 Builder 得到一个各字段为空的实例。
 */
public class StudyNoteBean {

    private String id;
    private String content;
    private List<String> pics;

    private StudyNoteBean(Builder builder) {
    }

    public static final class Builder {

        public StudyNoteBean build() {
            return new StudyNoteBean(this);
        }
    }
}
