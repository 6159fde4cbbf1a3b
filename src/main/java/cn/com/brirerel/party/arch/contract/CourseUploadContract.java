/*
 * Declares the upload view and presenter: upload takes a QAddCourseOnline, and success is
 * signalled with no argument through onUploadSuccess on both sides, while the only declared
 * failure path is showWaring text.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.QAddCourseOnline;

public class CourseUploadContract {
    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();

        void showWaring(final String msg);

        void onUploadSuccess();

    }

    public interface Presenter extends BasePresenter {

        void showWaring(final String str);

        void upload(QAddCourseOnline info);

        void onUploadSuccess();

    }
}
