/*
 * Declares a course detail load from one string parameter and showWaring, both returning void.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface CourseDetailModelInterface{
    void loadCourseDetailData(String param);

    void showWaring(String message);
}
