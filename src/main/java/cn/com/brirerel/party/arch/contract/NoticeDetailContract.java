/*
 * Declares loading one notice's detail. The presenter takes a QNoticeDetail query and receives the
 * NoticeDetailBean through loadNoticeDetailDataSuccess. The view declares that same method along
 * with waiting and warning methods.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.NoticeDetailBean;
import cn.com.brirerel.party.arch.bean.QNoticeDetail;

/**
 * Describe : 通知详情
 */
public class NoticeDetailContract {
    public interface Presenter extends BasePresenter {
        void loadNoticeDetailData(QNoticeDetail qNoticeDetail);

        void loadNoticeDetailDataSuccess(NoticeDetailBean noticeDetailBean);

        void showWaring(String content);
    }

    /**
     * Written as NoticeDetailContract.Presenter, which names the same nested type as a bare
     * Presenter would here.
     */
    public interface View extends BaseView<NoticeDetailContract.Presenter> {
        void loadNoticeDetailDataSuccess(NoticeDetailBean noticeDetailBean);

        void showWaring(String content);

        void startWaiting();

        void endWaiting();
    }
}
