/*
 * Declares the course screen's view and presenter: paged course loading, offline course detail,
 * adding online or offline courses, updating an offline course and updating an activity. Each
 * presenter request is answered by a set method whose argument type matches a view on...Finished
 * callback, so the presenter relays outcomes to the view.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBeanPark;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.bean.QAddCourseOffline;
import cn.com.brirerel.party.arch.bean.QAddCourseOnline;
import cn.com.brirerel.party.arch.bean.QUpdateOfflineCourse;

public class CourseHolderContract {
    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();

        void showWaring(final String msg);

        void onCourseLoadFinished(MyCoursePlanBeanPark data);

        void onLoadCourseDetailDataFinished(CourseDetailBean data);

        void onAddCourseOnlineFinished(String data);

        void onAddCourseOfflineFinished(String data);

        void onUpdateOfflineCourseFinished(String data);

        /**
         * Answers the presenter's updateActivity, which takes a QActivityUpdate, the same request
         * type ActivitiesHolderContract uses.
         */
        void onUpdateActivityFinished(String data);

    }

    public interface Presenter extends BasePresenter {

        void loadCourse(int currPage, int pageSize);

        void showWaring(final String str);

        void setCourseDatas(MyCoursePlanBeanPark datas);

        void offlineCourseDetailLoad(String lgcSn);

        void setLoadCourseDetailDataResult(CourseDetailBean data);

        void setAddCourseOnlineResult(String str);

        void addCourseOnline(QAddCourseOnline info);

        void addCourseOffline(QAddCourseOffline info);

        /**
         * Spelled setAddCourseOfflineReuslt as declared; implementers must match that exact name.
         */
        void setAddCourseOfflineReuslt(String str);

        void updateOfflineCourse(QUpdateOfflineCourse courses);


        void setUpdateOfflineCourseResult(String str);

        void updateActivity(QActivityUpdate info);

        void setUpdateActivity(String data);

    }
}
