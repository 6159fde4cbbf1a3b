/*
 * Declares news list loads, deletion via QNewsDelete, a detail load by id, upload via QNews, and
 * showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QNews;
import cn.com.brirerel.party.arch.bean.QNewsDelete;

public interface NewsHolderModelInterface{
    void newsLoad(int queryState, int queryType, String queryThemeType);
    void myNewsLoad(int queryState, int queryType);
    void newsDelete(QNewsDelete params);
    void showWaring(String message);
    void newsDetailLoad(String id);
    void uploadNews(QNews params);
}
