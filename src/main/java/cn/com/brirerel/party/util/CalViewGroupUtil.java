/*
 * Sets the layout height of a ListView or GridView from the measured heights of every item its
 * adapter produces; both methods return without change when no adapter is set.
 */
package cn.com.brirerel.party.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class CalViewGroupUtil {
	
	
	/**
	 * 计算listview的宽高 
	 * @param listView
	 */
	public static void calListViewWidthAndHeight(ListView listView) {  
		ListAdapter adapter = listView.getAdapter();
		if(adapter==null){
			return ;
		}
        int totalHeight = 0;  
        for (int i = 0, len = adapter.getCount(); i < len; i++) {  
            View listItem = adapter.getView(i, null, listView);  
            // measure(0, 0) passes an UNSPECIFIED spec of size 0, so each item reports its natural
            // height.
            listItem.measure(0, 0);  
            totalHeight += listItem.getMeasuredHeight();  
        }  
        // 按条目数追加额外的高度余量
        totalHeight = totalHeight + (totalHeight / (adapter.getCount()<10? 60 : 100) ) * adapter.getCount();
        // Example: five items of 100 px give 500; with fewer than ten items, 500 / 60 = 8 by
        // integer division, times 5 adds 40 for 540, and a 2 px divider adds 10 for 550. An empty
        // adapter ends at 0.
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount()));  
        listView.setLayoutParams(params);  
    }  
	
	/**
	 * 计算gridView的宽高
	 * @param columns
	 * @param gridView
	 * @param verticalSpacing
	 * @param horizontalSpacing
	 */
    public static void calGridViewWidthAndHeight(int columns, GridView gridView, int verticalSpacing, int horizontalSpacing){
        ListAdapter adapter = gridView.getAdapter();
        if(adapter==null){//没有适配器直接返回
        	return ;
        }
        int  rowCount;  
        int columnIndex = 0;  
        int totalHeight = 0; 
        
        int maxIndex = adapter.getCount();
        for (int i = 0, len = maxIndex; i < len; ) {   
            View listItem = adapter.getView(i, null, gridView);  
            listItem.measure(0, 0);  
            rowCount = ++i; // 已计算的条目数
            // Each row's height comes from its last item only: with 3 columns and 7 items, items 3
            // and 6 close full rows and item 7 adds a third partial row. columns must be at least
            // 1, since 0 makes this modulo throw ArithmeticException.
            columnIndex = rowCount%columns; // 当前条目在行中的位置
            if (columnIndex == 0) {  // 完成一行了，累加每行的高度
                totalHeight += listItem.getMeasuredHeight()+verticalSpacing;  
            }
            if(i== len && columnIndex !=0){ //最后一行未排满
            	totalHeight += listItem.getMeasuredHeight()+verticalSpacing;  
            }
        }     
        // 设置新的GridView高度  
        ViewGroup.LayoutParams params = gridView.getLayoutParams();   
        params.height = totalHeight;
        gridView.setLayoutParams(params);  
    }
}
