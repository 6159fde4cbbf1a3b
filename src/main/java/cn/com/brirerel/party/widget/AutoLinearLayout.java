/*
 * Lays out a list of strings as inflated text labels in rows that wrap like words. setData stores
 * the strings and the Activity, then autoLL measures each label and either appends it to the
 * current row or starts a new row when the remaining width runs out. Rows are child LinearLayouts
 * added to this layout, and pixel sizes come from the Activity's display metrics.
 */
package cn.com.brirerel.party.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirerel.party.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签布局类
 */
public class AutoLinearLayout extends LinearLayout {

    /**
     * Marks that the previous pass ended its row, so the next pass must attach the current row
     * first.
     */
    private static final int ITEM_TYPE_TEXT = 1;

    private List<String> datas = new ArrayList<String>();

    private Activity activity;

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化布局
     * @param datas 布局列表数据
     * @param activity 上下文
     */
    public void setData(List<String> datas, Activity activity){
        this.datas = datas;
        this.activity = activity;
        autoLL();
    }

    /**
     * 自动排版
     */
    private void autoLL(){

        LinearLayout childLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams parent_param = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        parent_param.setMargins(0, (int) dipToPx(10), 0, 0);
        childLayout.setLayoutParams(parent_param);

        // Example: a 1080px-wide screen at density 3 gives 1080 - 90 = 990px per row.
        float topWidth = getScreenWidth() - dipToPx(30);//一行可用的总宽度
        float leftWidth = topWidth;
        int previousItemType = 0;
        LayoutParams lp_view = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_view.setMargins((int) dipToPx(8), 0, 0, 0);

        for (int i = 0; i < this.datas.size(); i++) {

            //上一次需要换行：先把当前行加入，再开始新的一行
            if (previousItemType == ITEM_TYPE_TEXT) {
                this.addView(childLayout);
                childLayout = new LinearLayout(activity);
                childLayout.setLayoutParams(parent_param);
                previousItemType = 0;
            }

            final TextView view_text = (TextView) activity.getLayoutInflater().inflate(R.layout.textview, null);		//装入内存
            view_text.setText(this.datas.get(i));
            // A zero MeasureSpec is UNSPECIFIED, so the measured width is the label's natural
            // width.
            view_text.measure(0, 0);
            //单个item超过整行宽度，单独占一行
            if (topWidth < view_text.getMeasuredWidth()) {
                this.addView(childLayout);
                childLayout = new LinearLayout(activity);
                childLayout.setLayoutParams(parent_param);
                childLayout.addView(view_text);
            } else {
                if (leftWidth < view_text.getMeasuredWidth()) {
                    //当前行剩余宽度不足，换行
                    i--;	//回退一位，在新的一行重新放入该item
                    leftWidth = topWidth;
                } else {
                    // Each placed label costs its width plus the 8dp gap, even the first, which
                    // gets no margin.
                    leftWidth = leftWidth - (view_text.getMeasuredWidth() + dipToPx(8));
                    if (childLayout.getChildCount() == 0) {
                        childLayout.addView(view_text);
                    } else {
                        view_text.setLayoutParams(lp_view);
                        childLayout.addView(view_text);
                    }
                    continue;
                }
            }
            previousItemType = ITEM_TYPE_TEXT;
        }
        // The last row is never attached inside the loop, so it is added here.
        this.removeView(childLayout);
        this.addView(childLayout);
    }

    /** DIP转换成PX */
    private float dipToPx(int dip) {
        // Depends on activity, so setData must have run first.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, activity.getResources().getDisplayMetrics());
    }

    /** 获取屏幕的宽度 */
    private float getScreenWidth(){
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

}
