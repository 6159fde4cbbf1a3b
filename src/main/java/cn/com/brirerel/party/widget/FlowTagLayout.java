package cn.com.brirerel.party.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

/**
 * Tags laid out in wrapping rows; OnTagClickListener and OnTagSelectListener report on it.
 */
public class FlowTagLayout extends FlowLayout {

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
