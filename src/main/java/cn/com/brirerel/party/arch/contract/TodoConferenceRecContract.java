/*
 * Declares a presenter on BasePresenter and a view on BaseView<Presenter> for a paged conference
 * list. Pages are requested by number and size and arrive as a ConferenceRecBeanPark.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.ConferenceRecBeanPark;

public class TodoConferenceRecContract {
    public interface Presenter extends BasePresenter {
        void conferenceRecLoad(int pageNum, int pageSize);

        /**
         * Corresponds to the view's onConferenceRecFinished, which takes the same type.
         */
        void setConferenceRecDatas(ConferenceRecBeanPark data);

        void showWaring(String msg);
    }

    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();

        void onConferenceRecFinished(ConferenceRecBeanPark data);

        void showWaring(String msg);

    }
}
