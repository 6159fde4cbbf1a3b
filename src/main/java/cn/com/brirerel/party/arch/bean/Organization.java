package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

/**
 * 下级党组织: a branch that a task can be sent to. selected is the check state on the picking
 * screen.
 */
public class Organization implements Serializable {

    private static final long serialVersionUID = 9081726354019283746L;

    private int deptId;
    private String name;
    private boolean selected;

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
