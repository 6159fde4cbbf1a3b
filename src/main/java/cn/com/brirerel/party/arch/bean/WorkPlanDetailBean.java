/*
 * Read-only work-plan details exposed through getters. host has no initializer, so getHost returns
 * null when no host was filled in; check it before reading its members.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 工作计划详情：类型名、频次、内容和负责人。
 */
public class WorkPlanDetailBean {

    private String typeName;
    private String frequence;
    private String content;
    private ManBean host;

    public String getTypeName() {
        return typeName;
    }

    public String getFrequence() {
        return frequence;
    }

    public String getContent() {
        return content;
    }

    public ManBean getHost() {
        return host;
    }
}
