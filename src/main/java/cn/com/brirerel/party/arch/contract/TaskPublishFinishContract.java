/*
 * Couples an abstract presenter on MBasePresenter with a view on MBaseView for querying finished
 * tasks of a published task through a QTaskPublishFinish.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QTaskPublishFinish;
import cn.com.brirerel.party.arch.bean.TaskPublishFinishPark;

/**
 * 任务发布查询完成任务
 */
public class TaskPublishFinishContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void getTaskPublishFinish(QTaskPublishFinish q);

        /**
         * Mirrors the view's method, so the TaskPublishFinishPark passes through unchanged.
         */
        public abstract void getTaskPublishFinishSuccess(TaskPublishFinishPark bean);
    }

    public interface View extends MBaseView {
        void getTaskPublishFinishSuccess(TaskPublishFinishPark bean);
    }
}
