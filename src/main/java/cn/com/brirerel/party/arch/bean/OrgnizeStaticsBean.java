/*
 * Serializable counter record: a type code and meeting type, paired with a count and a total, read
 * and written through accessors. Nothing ties count to total or checks that count does not exceed
 * total.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class OrgnizeStaticsBean implements Serializable {
    private static final long serialVersionUID = 383738393183907279L;
    private String busiTpcd;
    private int count;
    private String mtngType;
    private int total;
    /**
     * Public fields outside the getter/setter set; bean tools that rely on accessors will not see
     * them, so code reads and writes them directly.
     */
    public int ord;
    public String title;

    public String getBusiTpcd() {
        return busiTpcd;
    }

    public void setBusiTpcd(String busiTpcd) {
        this.busiTpcd = busiTpcd;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMtngType() {
        return mtngType;
    }

    public void setMtngType(String mtngType) {
        this.mtngType = mtngType;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
