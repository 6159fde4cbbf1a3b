/*
 * One work-plan list item, passed to the detail page as a Serializable object; lgcSn is the only
 * field with a setter. Serializing the item also writes host, so ManBean must be serializable
 * whenever host is set.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 工作计划列表项：类型名、次数、频次和负责人；可序列化，随路由传给详情页。
 */
public class WorkPlanBean implements Serializable {

    private static final long serialVersionUID = 6638180731475386126L;

    private String lgcSn;
    private String typeName;
    private int count;
    private String frequence;
    private ManBean host;

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getCount() {
        return count;
    }

    public String getFrequence() {
        return frequence;
    }

    public ManBean getHost() {
        return host;
    }
}
