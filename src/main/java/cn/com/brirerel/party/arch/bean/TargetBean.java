/*
 * Pairs a text value, tv_share, with an int resource id in public mutable fields.
 */
package cn.com.brirerel.party.arch.bean;

public class TargetBean {
    public int resID;
    public String tv_share;

    public TargetBean(String tv_share, int resID) {
        this.tv_share = tv_share;
        this.resID = resID;
    }
}
