/*
 * Declares the news editing view and presenter: uploading a QNews, fetching one NewsBean by misSn
 * and cancelling a flow with a QCancelFlow. Each has a presenter setter or success method whose
 * argument matches a view callback.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QNews;

public class EditNewsContract {
    public interface View extends BaseView<Presenter> {


        void endWaiting();

        void showWaring(String msg);


        void onUploadNewsFinished(String result);


        /**
         * Same name and argument type as Presenter.getDetailSuccess, so one class implementing
         * both would share a single method.
         */
        void getDetailSuccess(NewsBean newsBean);


        void onCancelFlowFinished(String result);


    }

    public interface Presenter extends BasePresenter {
        //提示数据有误
        void showWaring(String msg);


        void setUploadNewsResult(String result);

        void uploadNews(QNews data);

        void getDetail(String misSn);


        void getDetailSuccess(NewsBean data);

        void cancelFlow(QCancelFlow info);

        void setCancelFlowResult(String result);


    }


}
