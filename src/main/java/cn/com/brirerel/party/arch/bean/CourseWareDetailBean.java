/*
 * Plain serializable holder for one courseware's details: text fields, a publication time, a
 * nested user record with its department, and a list of AttachBean entries, all read and written
 * through getters and setters with no logic or checks. The nested UserBean and DeptBean are static
 * member classes that also implement Serializable, which the outer object needs because it stores
 * them in its fields.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class CourseWareDetailBean implements Serializable {
    private static final long serialVersionUID = 3036374732872149033L;

    private String corsIntro;
    private String corsNm;
    private String corsTpcd;
    private String lgcSn;
    private long publTime;
    private String teacher;
    /**
     * Inside this class the name UserBean resolves to the nested CourseWareDetailBean.UserBean
     * below, not to the same-package UserBean, because a member type shadows a package type;
     * passing the other UserBean here will not compile.
     */
    private UserBean user;

    /**
     * Null until setAttachs is called, so readers must handle null as well as an empty list; the
     * setter stores the caller's list reference, so later changes to that list show here.
     */
    private List<AttachBean> attachs;

    public String getCorsIntro() {
        return corsIntro;
    }

    public void setCorsIntro(String corsIntro) {
        this.corsIntro = corsIntro;
    }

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

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public long getPublTime() {
        return publTime;
    }

    public void setPublTime(long publTime) {
        this.publTime = publTime;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<AttachBean> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<AttachBean> attachs) {
        this.attachs = attachs;
    }

    /**
     * Static, so it holds no reference to an enclosing CourseWareDetailBean and can be created on
     * its own; atchTimeLen is a String here, and this class never parses it into a number.
     */
    public static class UserBean implements Serializable {
        private static final long serialVersionUID = 420600296392509498L;

        private String atchTimeLen;
        private DeptBean dept;
        private String username;

        public String getAtchTimeLen() {
            return atchTimeLen;
        }

        public void setAtchTimeLen(String atchTimeLen) {
            this.atchTimeLen = atchTimeLen;
        }

        public DeptBean getDept() {
            return dept;
        }

        public void setDept(DeptBean dept) {
            this.dept = dept;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Department record with a name and a leaf flag; leaf is false and name null until set.
         */
        public static class DeptBean implements Serializable {
            private static final long serialVersionUID = -7256174906408150094L;

            private boolean leaf;
            private String name;

            public boolean isLeaf() {
                return leaf;
            }

            public void setLeaf(boolean leaf) {
                this.leaf = leaf;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
