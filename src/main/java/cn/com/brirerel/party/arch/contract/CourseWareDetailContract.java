/*
 * Declares the courseware detail view and presenter: loadData fetches by misSn and hands the bean
 * to the view's setData. updateProcess sends a QUpdateProcessBean, and its string outcome goes to
 * updateProcessFinished, a name both sides share.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.QUpdateProcessBean;

public interface CourseWareDetailContract {
    interface Presenter extends BasePresenter {
        void showWaring(final String msg);
        void loadData(final String misSn);
        void onLoadFinished(final CourseWareDetailBean data);
        void updateProcess(final QUpdateProcessBean info);
        void updateProcessFinished(final String msg);
    }

    interface View extends BaseView<Presenter> {
        void startWaiting();

        void endWaiting();
        void showWaring(final String msg);
        void setData(final CourseWareDetailBean data);
        void updateProcessFinished(final String msg);
    }
}
