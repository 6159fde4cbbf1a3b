/*
 * Couples an abstract presenter on MBasePresenter with a view on MBaseView for submitting a task
 * status from a QTaskWrite.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QTaskWrite;

/**
 * 任务交办 接口
 */
public class TaskWriteContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void submitTaskStatus(QTaskWrite q);
        /**
         * Named differently from the view's onSubmitTaskStatusFinished, so an implementation has
         * to call that view method explicitly with the String result.
         */
        public abstract void setSubmitTaskStatusResult(String result);

    }

    public interface View extends MBaseView {
        void onSubmitTaskStatusFinished(String result);
    }
}
