/*
 * Declares the courseware list view and presenter: a page is loaded for an activityId and attachId
 * pair and delivered as a CourseWareBeanPark. Deletion takes a QDelCourseWare, and its string
 * result is relayed through deleteCoursewareSuccess.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.CourseWareBeanPark;
import cn.com.brirerel.party.arch.bean.QDelCourseWare;

public class CourseWareContract {
    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();

        //删除课件结果
        void deleteCoursewareSuccess(String data);

        void showWaring(final String msg);

        void onCoursewareLoadFinished(CourseWareBeanPark datas);

    }

    public interface Presenter extends BasePresenter {

        void showWaring(final String str);

        /**
         * Both ids are strings, and paging is caller-chosen through currPage and pageSize.
         */
        void coursewareLoad(String activityId, String attachId, int currPage, int pageSize);

        void setCoursewareDatas(CourseWareBeanPark data);

        void deleteCourseware(QDelCourseWare info);

        void deleteCoursewareSuccess(String str);


    }

}
