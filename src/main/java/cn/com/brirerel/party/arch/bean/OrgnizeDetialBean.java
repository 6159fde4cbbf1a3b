package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 组织详情: a party organisation's basic facts. field and type are dictionary codes looked up
 * through GreenDaoTools; creatTime is in epoch milliseconds.
 */
public class OrgnizeDetialBean implements Serializable {

    private static final long serialVersionUID = 2736451928374650192L;

    private long creatTime;
    private String realName;
    private String field;
    private String type;
    private String basicTask;
    private String importantTask;

    public long getCreatTime() {
        return creatTime;
    }

    public String getRealName() {
        return realName;
    }

    public String getField() {
        return field;
    }

    public String getType() {
        return type;
    }

    public String getBasicTask() {
        return basicTask;
    }

    public String getImportantTask() {
        return importantTask;
    }
}
