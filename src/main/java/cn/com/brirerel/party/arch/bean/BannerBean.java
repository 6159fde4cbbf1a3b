/*
 * Plain mutable pair of an identifier and an attachment path, read and written through getters and
 * setters with no checks.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {


	private static final long serialVersionUID = 8222144131935442091L;
	private String lgcSn;
    private String atchPath;

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getAtchPath() {
        return atchPath;
    }

    public void setAtchPath(String atchPath) {
        this.atchPath = atchPath;
    }
}
