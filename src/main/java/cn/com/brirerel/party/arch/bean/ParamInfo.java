/*
 * Serializable pair of a timeout and a URL, fixed by the constructor but still writable through
 * the public fields.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class ParamInfo implements Serializable {
    private static final long serialVersionUID = -5450261718921477654L;
    public int timeout;
    public String url;

    public ParamInfo(int timeout, String url) {
        this.timeout = timeout;
        this.url = url;
    }
}
