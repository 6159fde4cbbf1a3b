/*
 * Declares a presenter on BasePresenter and a view on BaseView<Presenter> for a paged backlog list
 * filtered by a flow-module string.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.BlackLogBeanPark;

public class TodoSerialsContract {
    public interface Presenter extends BasePresenter {
        void blackLogBeansLoad(String flowModule, int pageNum, int pageSize);

        /**
         * Corresponds to the view's onBlackLogBeansLoadFinished, which takes the same
         * BlackLogBeanPark.
         */
        void setBlackLogBeans(BlackLogBeanPark data);

        void showWaring(String msg);
    }

    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();

        void onBlackLogBeansLoadFinished(BlackLogBeanPark data);

        void showWaring(String msg);

    }
}
