/*
 * Declares loading plans from a QCoursePlanList, deleting a course by string, and showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QCoursePlanList;

public interface CoursePlanModelInterface {
    void showWaring(String message);
    void loadData(QCoursePlanList params);
    void deleteCourse(String param);
}
