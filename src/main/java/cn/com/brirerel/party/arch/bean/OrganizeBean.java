/*
 * Holds one organization record as a serializable bean: private fields reached through getters and
 * setters, plus a nested Builder that gathers the same values in a chain of calls. The only
 * constructor is private and takes a Builder, so new instances come from new
 * Builder().with...().build(). After that, the setters can still change any field. Any field never
 * set on the builder keeps its Java default of 0, false or null.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class OrganizeBean implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes data serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 6889368098457589738L;
    private int committeeCount;
    private boolean unfold;
    private String orgnizeType;
    private boolean isTailer;
    private String basicTask;
    /**
     * Kept as a raw long; the bean neither converts nor checks it, so any unit is the caller's
     * choice.
     */
    private long creatTime;
    /**
     * Plain int with no range check; whatever value the caller passes is stored unchanged.
     */
    private int delFlag;
    private int deptId;
    private String field;
    private String importantTask;
    /**
     * An int rather than a boolean, so nothing here limits it to 0 or 1; any integer set through
     * the setter or builder is kept as is.
     */
    private int isExcellent;
    private boolean leaf;
    private int members;
    private String name;
    private int nodeNum;
    private int orderNum;
    /**
     * Parent link by numeric id only; parentName is set separately, and the bean never checks that
     * the two agree.
     */
    private int parentId;
    private String parentName;
    private int platId;
    private String realName;
    private String roleName;
    private String type;


    public int getCommitteeCount() {
        return committeeCount;
    }

    public void setCommitteeCount(int committeeCount) {
        this.committeeCount = committeeCount;
    }

    public boolean isUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    public String getOrgnizeType() {
        return orgnizeType;
    }

    public void setOrgnizeType(String orgnizeType) {
        this.orgnizeType = orgnizeType;
    }

    /**
     * The accessors use the JavaBean boolean form, so bean tools see a property named "tailer"
     * (isTailer/setTailer), while the builder method is withIsTailer.
     */
    public boolean isTailer() {
        return isTailer;
    }

    public void setTailer(boolean tailer) {
        isTailer = tailer;
    }

    /**
     * Fluent builder: each with... method stores one value and returns the same builder, so calls
     * can be chained in any order and repeated, with the last value winning.
     */
    public static final class Builder {
        private boolean unfold;
        private String orgnizeType;
        private boolean isTailer;
        private String basicTask;
        private long creatTime;
        private int delFlag;
        private int deptId;
        private String field;
        private String importantTask;
        private int isExcellent;
        private boolean leaf;
        private int members;
        private String name;
        private int nodeNum;
        private int orderNum;
        private int parentId;
        private String parentName;
        private int platId;
        private String realName;
        private String roleName;
        private String type;
        private int committeeCount;

        public Builder() {
        }

        /**
         * Names its parameter after the field, hence the this. qualifier; it otherwise works like
         * the other with... methods.
         */
        public Builder withCommitteeCount(int committeeCount) {
            this.committeeCount = committeeCount;
            return this;
        }

        public Builder withUnfold(boolean val) {
            unfold = val;
            return this;
        }

        public Builder withOrgnizeType(String val) {
            orgnizeType = val;
            return this;
        }

        public Builder withIsTailer(boolean val) {
            isTailer = val;
            return this;
        }

        public Builder withBasicTask(String val) {
            basicTask = val;
            return this;
        }

        public Builder withCreatTime(long val) {
            creatTime = val;
            return this;
        }

        public Builder withDelFlag(int val) {
            delFlag = val;
            return this;
        }

        public Builder withDeptId(int val) {
            deptId = val;
            return this;
        }

        public Builder withField(String val) {
            field = val;
            return this;
        }

        public Builder withImportantTask(String val) {
            importantTask = val;
            return this;
        }

        public Builder withIsExcellent(int val) {
            isExcellent = val;
            return this;
        }

        public Builder withLeaf(boolean val) {
            leaf = val;
            return this;
        }

        public Builder withMembers(int val) {
            members = val;
            return this;
        }

        public Builder withName(String val) {
            name = val;
            return this;
        }

        public Builder withNodeNum(int val) {
            nodeNum = val;
            return this;
        }

        public Builder withOrderNum(int val) {
            orderNum = val;
            return this;
        }

        public Builder withParentId(int val) {
            parentId = val;
            return this;
        }

        public Builder withParentName(String val) {
            parentName = val;
            return this;
        }

        public Builder withPlatId(int val) {
            platId = val;
            return this;
        }

        public Builder withRealName(String val) {
            realName = val;
            return this;
        }

        public Builder withRoleName(String val) {
            roleName = val;
            return this;
        }

        public Builder withType(String val) {
            type = val;
            return this;
        }

        /**
         * Builds a fresh bean from the builder's current values on each call, so one builder can
         * produce several instances, and later with... calls leave beans already built unchanged.
         */
        public OrganizeBean build() {
            return new OrganizeBean(this);
        }
    }

    /**
     * Copies every builder field through the public setters rather than by direct assignment, so
     * logic later added to a setter also runs for built objects.
     */
    private OrganizeBean(Builder builder) {
        setUnfold(builder.unfold);
        setOrgnizeType(builder.orgnizeType);
        setTailer(builder.isTailer);
        setBasicTask(builder.basicTask);
        setCreatTime(builder.creatTime);
        setDelFlag(builder.delFlag);
        setDeptId(builder.deptId);
        setField(builder.field);
        setImportantTask(builder.importantTask);
        setIsExcellent(builder.isExcellent);
        setLeaf(builder.leaf);
        setMembers(builder.members);
        setName(builder.name);
        setNodeNum(builder.nodeNum);
        setOrderNum(builder.orderNum);
        setParentId(builder.parentId);
        setParentName(builder.parentName);
        setPlatId(builder.platId);
        setRealName(builder.realName);
        setRoleName(builder.roleName);
        setType(builder.type);
        // committeeCount is copied last, but each setter writes only its own field, so the order
        // of these calls has no effect on the result.
        setCommitteeCount(builder.committeeCount);
    }

    public String getBasicTask() {
        return basicTask;
    }

    public void setBasicTask(String basicTask) {
        this.basicTask = basicTask;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getImportantTask() {
        return importantTask;
    }

    public void setImportantTask(String importantTask) {
        this.importantTask = importantTask;
    }

    public int getIsExcellent() {
        return isExcellent;
    }

    public void setIsExcellent(int isExcellent) {
        this.isExcellent = isExcellent;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNodeNum() {
        return nodeNum;
    }

    public void setNodeNum(int nodeNum) {
        this.nodeNum = nodeNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getPlatId() {
        return platId;
    }

    public void setPlatId(int platId) {
        this.platId = platId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
