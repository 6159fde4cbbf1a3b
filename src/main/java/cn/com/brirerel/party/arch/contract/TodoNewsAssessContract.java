/*
 * Declares a presenter on BasePresenter and a view on BaseView<Presenter> for listing news of a
 * given type by page and scoring an item.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;

public class TodoNewsAssessContract {
    public interface Presenter extends BasePresenter {
        void showWaring(String msg);

        void newsListLoad(String newsType, int pageNum, int pageSize);

        /**
         * The loaded NewsBeanPark is what the view's onNewsLoadFinished receives.
         */
        void setNewsData(NewsBeanPark data);

        /**
         * Scores an item by int id; on success, onNewsAssessSuccess is signalled without a
         * payload.
         */
        void newsAssess(int itemId, int score);

        void onNewsAssessSuccess();
    }

    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();

        void onNewsLoadFinished(NewsBeanPark data);

        void onNewsAssessSuccess();

        void showWaring(String msg);
    }
}
