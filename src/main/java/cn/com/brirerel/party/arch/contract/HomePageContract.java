/*
 * Declares the home page presenter and view. Unlike the abstract-class contracts, both are
 * interfaces built on BasePresenter and BaseView, and the view is typed to this Presenter.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;

/**
 * Describe :  首页协议
 */
public class HomePageContract {


    public interface Presenter extends BasePresenter {

        void showWaring(String msg);
    }

    public interface View extends BaseView<Presenter> {

        void showWaring(String msg);

        void startProgress();

        void finishProgress();
    }

}
