/*
 * Declares the course plan view and presenter: loadData takes a QCoursePlanList and deleteCourse
 * takes an lgcSn. Both sides have loadDataSuccess and deleteCourseSuccess with matching argument
 * types, so one class implementing both would satisfy each pair with a single method.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.CoursePlanPark;
import cn.com.brirerel.party.arch.bean.QCoursePlanList;

public class CoursePlanContract {
    public interface View extends BaseView<Presenter> {
        void startWaiting();

        void endWaiting();

        void loadDataSuccess(CoursePlanPark data);

        void deleteCourseSuccess(String data);

        void showWaring(String data);

    }

    public interface Presenter extends BasePresenter {
        void loadData(QCoursePlanList info);

        void showWaring(final String str);

        void loadDataSuccess(CoursePlanPark data);

        void deleteCourse(String lgcSn);

        void deleteCourseSuccess(String data);

    }
}
