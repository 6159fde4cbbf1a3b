/*
 * Serializable record for one dynamic entry of an organization: ids, a type code, a meeting type,
 * a title and a creation time, all through plain accessors. Two public flags mark whether the
 * entry sits at the start or end of a displayed sequence.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class OrgnizeDynamicBean implements Serializable {

    private static final long serialVersionUID = 6230304278355435323L;
    private String busId;
    private String busiTpcd;
    /**
     * Stored as a raw long; the bean does not convert or check it.
     */
    private long createTime;
    private int deptId;
    private int id;
    private String mtngType;
    private String title;

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getBusiTpcd() {
        return busiTpcd;
    }

    public void setBusiTpcd(String busiTpcd) {
        this.busiTpcd = busiTpcd;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMtngType() {
        return mtngType;
    }

    public void setMtngType(String mtngType) {
        this.mtngType = mtngType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Public fields with no accessors, default false, and not transient, so they are serialized
     * with the rest. Whoever builds the list must set them, since nothing here derives them from
     * position.
     */
    public boolean isFirst;
    public boolean isLast;
}
