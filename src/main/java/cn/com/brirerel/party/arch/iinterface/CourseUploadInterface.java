/*
 * Declares upload of a QAddCourseOnline bean, the type CourseHolderModelInterface.addCourseOnline
 * also takes, plus showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QAddCourseOnline;

public interface CourseUploadInterface{
    void showWaring(String message);
    void upload(QAddCourseOnline params);
}
