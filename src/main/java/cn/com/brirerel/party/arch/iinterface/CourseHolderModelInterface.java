/*
 * Declares course operations: a list load filtered by two ints, an offline detail load by id, and
 * add or update calls that take offline and online request beans, plus showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.bean.QAddCourseOffline;
import cn.com.brirerel.party.arch.bean.QAddCourseOnline;
import cn.com.brirerel.party.arch.bean.QUpdateOfflineCourse;

public interface CourseHolderModelInterface {
    void courseLoad(int queryState, int queryType);
    void showWaring(String message);
    void offlineCourseDetailLoad(String id);
    void addCourseOffline(QAddCourseOffline addCourseOffline);
    void updateOfflineCourse(QUpdateOfflineCourse params);
    void addCourseOnline(QAddCourseOnline addCourseOnline);
    /**
     * Takes the same QActivityUpdate bean that updateActivity in ActivitiesHolderModelInterface
     * and MeetingHolderModelInterface takes.
     */
    void updateActivity(QActivityUpdate params);
}
