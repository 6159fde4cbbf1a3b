/*
 * Wraps a document name and a nested CurrentVersion that carries the file url, so readers reach
 * the url through getCurrent_version().getUrl(); both levels start null and are filled by the
 * setters or by deserialization.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * A document to preview: its display name and the current version holding the file url.
 */
public class DocInfo implements Serializable {

    private static final long serialVersionUID = 2093847561029384756L;

    private String name;
    /**
     * Null until set, so getCurrent_version().getUrl() throws a NullPointerException when no
     * version was given.
     */
    private CurrentVersion current_version;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CurrentVersion getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(CurrentVersion current_version) {
        this.current_version = current_version;
    }

    /**
     * 文件当前版本
     */
    public static class CurrentVersion implements Serializable {

        private static final long serialVersionUID = 5817263940172635849L;

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
