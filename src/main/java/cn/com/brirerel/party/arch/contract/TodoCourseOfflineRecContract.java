/*
 * Declares a presenter on BasePresenter and a view on BaseView<Presenter> for listing courses of a
 * given server type by page. It has the same load shape as the course-assess contract but no
 * scoring.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.CourseBean;

import java.util.List;

public class TodoCourseOfflineRecContract {
    public interface Presenter extends BasePresenter {
        void showWaring(String msg);
        void courseLoad(String courseServerType, int pageNum, int pageSize);

        /**
         * Corresponds to the view's onCourseLoadFinished, which takes the same List of CourseBean.
         */
        void setCourseDatas(List<CourseBean> data);
    }

    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();
        void onCourseLoadFinished(List<CourseBean> data);

        void showWaring(String msg);
    }
}
