/*
 * Declares a presenter on BasePresenter and a view on BaseView<Presenter> for a paged activity
 * list. The presenter loads by page number and size, then hands an ActivitiesBeanPark to
 * setActivitesRecDatas.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;

public class TodoActivitiesRecContract {
    public interface Presenter extends BasePresenter {
        void activitiesRecLoad(int pageNum, int pageSize);

        /**
         * Corresponds to the view's onActivitesRecFinished, which takes the same
         * ActivitiesBeanPark type.
         */
        void setActivitesRecDatas(ActivitiesBeanPark data);

        void showWaring(String msg);
    }

    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();

        void onActivitesRecFinished(ActivitiesBeanPark data);

        void showWaring(String msg);

    }
}
