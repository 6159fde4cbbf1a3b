/*
 * Declares showWaring and a course load by a string type and two ints, class_type and state.
 */
package cn.com.brirerel.party.arch.iinterface;

public interface TodoCourseOfflineRecModelInterface {
    void showWaring(String message);
    void courseLoad(String type, int class_type, int state);
}
