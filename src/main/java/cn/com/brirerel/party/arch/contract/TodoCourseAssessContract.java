/*
 * Declares a presenter on BasePresenter and a view on BaseView<Presenter> for listing courses of a
 * given server type by page and scoring them.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.CourseBean;

import java.util.List;

public class TodoCourseAssessContract {
    public interface Presenter extends BasePresenter {
        void showWaring(String msg);

        void courseLoad(String courseServerType, int pageNum, int pageSize);

        /**
         * Takes a plain List of CourseBean, the same type the view's onCourseLoadFinished
         * receives.
         */
        void setCourseDatas(List<CourseBean> data);

        /**
         * Identifies the course by an int id and takes an int score; success is signalled without
         * a payload.
         */
        void courseAssess(int itemId, int score);

        void onCourseAssessSuccess();
    }

    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();

        void onCourseLoadFinished(List<CourseBean> data);

        void onCourseAssessSuccess();

        void showWaring(String msg);
    }
}
