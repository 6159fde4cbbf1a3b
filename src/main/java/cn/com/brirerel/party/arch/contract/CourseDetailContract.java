/*
 * Declares the course detail view and presenter as interfaces nested in an interface, which makes
 * both implicitly public and static. The presenter loads by lgcSn and hands a CourseDetailBean to
 * setCourseDetailData on the view.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.CourseDetailBean;

public interface CourseDetailContract {
    interface Presenter extends BasePresenter {
        void loadCourseDetailData(String lgcSn);

        void onLoadCourseDetailDataFinished(CourseDetailBean data);

        void showWaring(final String msg);
    }

    interface View extends BaseView<Presenter> {
        void startWaiting();

        void endWaiting();

        void showWaring(final String msg);

        void setCourseDetailData(CourseDetailBean data);
    }
}
