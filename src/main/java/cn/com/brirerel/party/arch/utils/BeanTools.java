/*
 * Picks view type 101 for a NewsBean with a non-empty URL list, and 100 when the list is null or
 * empty.
 */
package cn.com.brirerel.party.arch.utils;

import cn.com.brirerel.party.arch.bean.NewsBean;

public class BeanTools {
    public static int getModelType(NewsBean mDatas){
        if (mDatas.getUrlList()!= null && mDatas.getUrlList().size()>0) {
            return 101;
        }else{
            return 100;
        }
    }
}
