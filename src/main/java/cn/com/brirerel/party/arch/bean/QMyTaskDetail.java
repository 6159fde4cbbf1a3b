/*
 * Holds one lgcSn string, set by setter after default construction; no builder.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * Description:
 * 我的任务详情
 */
public class QMyTaskDetail {

    private String lgcSn;

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }
}
