/*
 * Callback for a click on one tag of a FlowTagLayout, with its position.
 */
package cn.com.brirerel.party.Inheritance;

import android.view.View;

import cn.com.brirerel.party.widget.FlowTagLayout;

public interface OnTagClickListener {
    public void onItemClick(FlowTagLayout parent, View view, int position);
}
