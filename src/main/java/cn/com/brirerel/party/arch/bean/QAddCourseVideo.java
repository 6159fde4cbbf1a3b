/*
 * A plain mutable holder for corsNm, corsTpcd, teacher, corsIntro and a list of ids, with a getter
 * and setter for each.
 */
package cn.com.brirerel.party.arch.bean;

import java.util.List;

/**
 * No constructor is declared, so Java gives it a public no-argument one. Every field starts null
 * and is filled only through the setters.
 */
public class QAddCourseVideo {

    private String corsNm;
    private String corsTpcd;
    private String teacher;
    private String corsIntro;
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

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

}
