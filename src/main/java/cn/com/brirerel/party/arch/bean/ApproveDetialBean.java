/*
 * Holds one approval record's header data and its chain of flow nodes, filled either through
 * setters or through the nested Builder, whose build() hands every builder field to the private
 * constructor, which stores them via the public setters. Each FlowNodeEntityListBean is one node
 * of the chain and can itself hold a nested list of the same type, so the data forms a tree.
 * sort() reorders only the top-level node list by grpSn, in place. That list object is the same
 * one given to the builder or setter, so any caller still holding it sees the new order too.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApproveDetialBean implements Serializable {

    /**
     * Fixed stream identifier; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 4228598480114385915L;


    private String busiSn;

    private String busiTbl;

    private long crtTm;

    private String flowNode;

    private String isModel;

    private long lastUpTm;

    private String lgcSn;

    private int publcId;

    private String status;
    private String publcName;
    private String picUrl;
    /**
     * Top-level flow nodes; null until set, and sort() throws NullPointerException if it is still
     * null.
     */
    private List<FlowNodeEntityListBean> flowNodeEntityList;

    /**
     * Sorts flowNodeEntityList ascending by grpSn with Collections.sort, which is stable, so nodes
     * sharing a grpSn keep their prior relative order: grpSn values 3, 1a, 2, 1b become 1a, 1b, 2,
     * 3. The list must be modifiable. Nested flowMultiNodeEntityList contents are left in their
     * given order. A null element throws NullPointerException once it is compared.
     */
    public void sort() {
        Collections.sort(flowNodeEntityList, new Comparator<FlowNodeEntityListBean>() {
            @Override
            public int compare(FlowNodeEntityListBean lhs, FlowNodeEntityListBean rhs) {
                // Comparing with < and > keeps the sign correct for every int pair, where a
                // subtraction such as Integer.MIN_VALUE minus 1 would overflow to a positive
                // result and misorder the nodes.
                if (lhs.grpSn < rhs.grpSn)
                    return -1;
                return lhs.grpSn > rhs.grpSn ? 1 : 0;
            }
        });
    }

    public String getPublcName() {
        return publcName;
    }

    public void setPublcName(String publcName) {
        this.publcName = publcName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Routes each builder value through the matching setter; values never set on the builder
     * arrive as null, 0 or false. The list is assigned by reference, so the bean and the builder
     * share one list object.
     */
    private ApproveDetialBean(Builder builder) {
        setBusiSn(builder.busiSn);
        setBusiTbl(builder.busiTbl);
        setCrtTm(builder.crtTm);
        setFlowNode(builder.flowNode);
        setIsModel(builder.isModel);
        setLastUpTm(builder.lastUpTm);
        setLgcSn(builder.lgcSn);
        setPublcId(builder.publcId);
        setPublcName(builder.publcName);
        setPicUrl(builder.picUrl);
        setStatus(builder.status);
        setFlowNodeEntityList(builder.flowNodeEntityList);
    }

    public String getBusiSn() {
        return busiSn;
    }

    public void setBusiSn(String busiSn) {
        this.busiSn = busiSn;
    }

    public String getBusiTbl() {
        return busiTbl;
    }

    public void setBusiTbl(String busiTbl) {
        this.busiTbl = busiTbl;
    }

    public long getCrtTm() {
        return crtTm;
    }

    public void setCrtTm(long crtTm) {
        this.crtTm = crtTm;
    }

    public String getFlowNode() {
        return flowNode;
    }

    public void setFlowNode(String flowNode) {
        this.flowNode = flowNode;
    }

    public String getIsModel() {
        return isModel;
    }

    public void setIsModel(String isModel) {
        this.isModel = isModel;
    }

    public long getLastUpTm() {
        return lastUpTm;
    }

    public void setLastUpTm(long lastUpTm) {
        this.lastUpTm = lastUpTm;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public int getPublcId() {
        return publcId;
    }

    public void setPublcId(int publcId) {
        this.publcId = publcId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public List<FlowNodeEntityListBean> getFlowNodeEntityList() {
        return flowNodeEntityList;
    }

    public void setFlowNodeEntityList(List<FlowNodeEntityListBean> flowNodeEntityList) {
        this.flowNodeEntityList = flowNodeEntityList;
    }


    /**
     * Each with* call overwrites one field and returns the same builder for chaining. build() can
     * be called repeatedly, and each call yields a new bean holding the builder's current list
     * reference.
     */
    public final static class Builder {
        private String busiSn;
        private String busiTbl;
        private long crtTm;
        private String flowNode;
        private String isModel;
        private long lastUpTm;
        private String lgcSn;
        private int publcId;
        private String publcName;
        private String picUrl;
        private String status;
        private List<FlowNodeEntityListBean> flowNodeEntityList;

        public Builder() {
        }

        public Builder withBusiSn(String busiSn) {
            this.busiSn = busiSn;
            return this;
        }

        public Builder withBusiTbl(String busiTbl) {
            this.busiTbl = busiTbl;
            return this;
        }

        public Builder withCrtTm(long crtTm) {
            this.crtTm = crtTm;
            return this;
        }

        public Builder withFlowNode(String flowNode) {
            this.flowNode = flowNode;
            return this;
        }

        public Builder withIsModel(String isModel) {
            this.isModel = isModel;
            return this;
        }

        public Builder withLastUpTm(long lastUpTm) {
            this.lastUpTm = lastUpTm;
            return this;
        }

        public Builder withLgcSn(String lgcSn) {
            this.lgcSn = lgcSn;
            return this;
        }

        public Builder withPublcId(int publcId) {
            this.publcId = publcId;
            return this;
        }

        public Builder withPublcName(String publcName) {
            this.publcName = publcName;
            return this;
        }

        public Builder withPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public Builder withStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder withFlowNodeEntityList(List<FlowNodeEntityListBean> flowNodeEntityList) {
            this.flowNodeEntityList = flowNodeEntityList;
            return this;
        }

        public ApproveDetialBean build() {
            return new ApproveDetialBean(this);
        }
    }

    /**
     * One node in the approval chain. grpSn is the only key sort() orders by, and
     * flowMultiNodeEntityList lets a node carry child nodes of the same type.
     */
    public static class FlowNodeEntityListBean implements Serializable {
        /**
         * Stored exactly as given; nothing shown derives these flags from list position, so sort()
         * does not update them.
         */
        private boolean isFirst;
        private boolean isEnd;
        private String aprvStcd;
        private String aprvId;
        private String aprvName;
        private String aprvOpn;
        private long crtTm;
        private int grpSn;
        private String instcSn;
        private String isMulti;
        private String lgcSn;
        private String nodeName;
        private String prntSn;
        private String recvStcd;
        private String picUrl;
        private List<FlowNodeEntityListBean> flowMultiNodeEntityList;

        /**
         * Follows bean naming for booleans (isFirst/setFirst, isEnd/setEnd), so bean-property
         * tools see the properties as first and end.
         */
        public boolean isFirst() {
            return this.isFirst;
        }

        public void setFirst(boolean first) {
            this.isFirst = first;
        }

        public boolean isEnd() {
            return this.isEnd;
        }

        public void setEnd(boolean end) {
            this.isEnd = end;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getAprvStcd() {
            return aprvStcd;
        }

        public void setAprvStcd(String aprvStcd) {
            this.aprvStcd = aprvStcd;
        }

        public String getAprvId() {
            return aprvId;
        }

        public void setAprvId(String aprvId) {
            this.aprvId = aprvId;
        }

        public String getAprvName() {
            return aprvName;
        }

        public void setAprvName(String aprvName) {
            this.aprvName = aprvName;
        }

        public String getAprvOpn() {
            return aprvOpn;
        }

        public void setAprvOpn(String aprvOpn) {
            this.aprvOpn = aprvOpn;
        }

        public long getCrtTm() {
            return crtTm;
        }

        public void setCrtTm(long crtTm) {
            this.crtTm = crtTm;
        }

        public int getGrpSn() {
            return grpSn;
        }

        public void setGrpSn(int grpSn) {
            this.grpSn = grpSn;
        }

        public String getInstcSn() {
            return instcSn;
        }

        public void setInstcSn(String instcSn) {
            this.instcSn = instcSn;
        }

        public String getIsMulti() {
            return isMulti;
        }

        public void setIsMulti(String isMulti) {
            this.isMulti = isMulti;
        }

        public String getLgcSn() {
            return lgcSn;
        }

        public void setLgcSn(String lgcSn) {
            this.lgcSn = lgcSn;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getPrntSn() {
            return prntSn;
        }

        public void setPrntSn(String prntSn) {
            this.prntSn = prntSn;
        }

        public String getRecvStcd() {
            return recvStcd;
        }

        public void setRecvStcd(String recvStcd) {
            this.recvStcd = recvStcd;
        }

        public List<FlowNodeEntityListBean> getFlowMultiNodeEntityList() {
            return flowMultiNodeEntityList;
        }

        public void setFlowMultiNodeEntityList(List<FlowNodeEntityListBean> flowMultiNodeEntityList) {
            this.flowMultiNodeEntityList = flowMultiNodeEntityList;
        }
    }
}
