/*
 * Mutable holder for a single lgcSn string, filled by setter after default construction.
 */
package cn.com.brirerel.party.arch.bean;

public class QThinkReportDetail {
    private String lgcSn;

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }
}
