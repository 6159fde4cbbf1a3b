/*
 * Mutable holder for a course video update: name, type code, teacher, introduction and project
 * serial, plus two id lists. One list holds attachments to delete and the other attachments to
 * add. There is no Builder or declared constructor, so each field is set by setter on a
 * default-constructed instance.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

public class QUpdateCourseVideo {

    /**
     * 视频名称
     */
    private String corsNm;
    /**
     * 视频类别
     */
    private String corsTpcd;
    /**
     * 授课老师
     */
    private String teacher;
    /**
     * 课程简介
     */
    private String corsIntro;

    /**
     * 项目流水号
     */
    private String lgcSn;
    /**
     * 删除附件id集合
     */
    private List<String> delIds;

    /**
     * 新增的附件集合
     */
    private List<String> ids;

    public String getCorsNm() {
        return corsNm;
    }

    public void setCorsNm(String corsNm) {
        this.corsNm = corsNm;
    }

    public String getCorsTpcd() {
        return corsTpcd;
    }

    public void setCorsTpcd(String corsTpcd) {
        this.corsTpcd = corsTpcd;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getCorsIntro() {
        return corsIntro;
    }

    public void setCorsIntro(String corsIntro) {
        this.corsIntro = corsIntro;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public List<String> getDelIds() {
        return delIds;
    }

    /**
     * Stores the caller's list itself. Nothing here compares delIds with ids, so an id placed in
     * both lists is passed on in both.
     */
    public void setDelIds(List<String> delIds) {
        this.delIds = delIds;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
