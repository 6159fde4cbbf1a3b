/*
 * Declares a courseware list load by type, keywords, an int state and a page size, a delete
 * through QDelCourseWare, and showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QDelCourseWare;

public interface CourseWareInterface{
    void showWaring(String message);
    void coursewareLoad(String type,String keywords,int queryState,int pageSize);
    void deleteCourseware(QDelCourseWare params);
}
