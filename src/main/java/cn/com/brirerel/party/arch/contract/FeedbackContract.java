/*
 * Declares feedback submission: AddFeedback takes a QFeedback, and setAddFeedbackResult passes its
 * string result on, matched by the view's addFeedbackSuccess.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.bean.QFeedback;

public class FeedbackContract {
    public static abstract class  Presenter extends MBasePresenter{


        /**
         * 提交反馈
         * @param args 提交数据
         */
        public abstract void AddFeedback(QFeedback args);
        /**
         *    传递至 View 层
         *    @param result 提交反馈接口返回结果
         */
        public abstract void  setAddFeedbackResult(String result);

        //提示数据有误
        @Override
        public abstract void showWaring(String msg);

    }

    /**
     * Typed to the abstract Presenter class, so its presenter must subclass it rather than
     * implement an interface.
     */
    public interface View extends BaseView<FeedbackContract.Presenter>{
        /**
         *  提交反馈接口成功时调用此函数
         * @param result
         */
        public void addFeedbackSuccess(String result);

        public void startWaiting();

        public void endWaiting();

        public void showWaring(String msg);

    }

}
