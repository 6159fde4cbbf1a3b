/*
 * Holds one video entry: an integer id, the integer project_id it belongs to, an alias, and two
 * URL strings, one for the video and one for its cover. Plain serializable data with getters and
 * setters and no checks, so ints default to 0 and strings to null until set.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class Video implements Serializable {


    private static final long serialVersionUID = 3952913092118426831L;
    private String alias;
    private String cover_url;
    private int id;
    private int project_id;
    private String url;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
