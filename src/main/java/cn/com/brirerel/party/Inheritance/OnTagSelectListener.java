/*
 * Callback receiving a FlowTagLayout together with a list of selected tag positions.
 */
package cn.com.brirerel.party.Inheritance;

import cn.com.brirerel.party.widget.FlowTagLayout;

import java.util.List;

public interface OnTagSelectListener {
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
