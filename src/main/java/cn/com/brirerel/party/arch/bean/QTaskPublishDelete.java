/*
 * Mutable holder for a single serial string, lgnSn, set and read through its accessor pair.
 */
package cn.com.brirerel.party.arch.bean;

public class QTaskPublishDelete {

    private String lgnSn;

    public String getLgnSn() {
        return lgnSn;
    }

    public void setLgnSn(String lgnSn) {
        this.lgnSn = lgnSn;
    }
}
