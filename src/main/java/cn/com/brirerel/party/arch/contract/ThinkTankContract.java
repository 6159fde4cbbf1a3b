/*
 * Couples an abstract presenter on MBasePresenter with a view on MBaseView for the think-tank list
 * and one entry's detail. Each presenter query has a set...Result method that takes the loaded
 * bean.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QThinkTank;
import cn.com.brirerel.party.arch.bean.QThinkTankDetail;
import cn.com.brirerel.party.arch.bean.ThinkTankBeanPark;
import cn.com.brirerel.party.arch.bean.ThinkTankDetailBean;

/**
 * 智库支撑 接口
 */
public class ThinkTankContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void getThinkTanks(QThinkTank q);

        /**
         * Its name differs from the view's onGetThinkTanksFinished, so the mapping must be written
         * out in an implementation.
         */
        public abstract void setThinkTanksResult(ThinkTankBeanPark results);

        public abstract void getThinkTankDetail(QThinkTankDetail q);

        /**
         * Pairs with the view's onGetThinkTankDetailFinished, which takes the same
         * ThinkTankDetailBean type.
         */
        public abstract void setThinkTankDetailResult(ThinkTankDetailBean result);

    }

    public interface View extends MBaseView {
        void onGetThinkTanksFinished(ThinkTankBeanPark results);
        void onGetThinkTankDetailFinished(ThinkTankDetailBean result);

    }
}
