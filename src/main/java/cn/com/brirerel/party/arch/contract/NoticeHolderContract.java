/*
 * Declares the paged notice list for a branch. getNoticeLists takes the branch id, page number and
 * page size. The NoticeBeanPark result goes through setNoticeDatas on the presenter and
 * onNoticeLoadFinished on the view.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.NoticeBeanPark;

public class NoticeHolderContract {
    public interface Presenter extends BasePresenter {

        void getNoticeLists(String branchId, int pageNum, int pageSize);

        void setNoticeDatas(NoticeBeanPark noticeBeans);

        void showWaring(String msg);
    }

    public interface View extends BaseView<Presenter> {

        void onNoticeLoadFinished(NoticeBeanPark noticeBeans);

        void startWaiting();

        void endWaiting();

        void showWaring(String msg);
    }

}
