/*
 * Declares an assessment call by type and state ints, a course load by a string type and two ints,
 * and showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface TodoCourseAssessModelInterface{
    void showWaring(String message);
    void courseAssess(int type,int state);
    void courseLoad(String type, int tag, int value);
}
