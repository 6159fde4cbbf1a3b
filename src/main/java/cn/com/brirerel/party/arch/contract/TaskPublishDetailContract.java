/*
 * Couples an abstract presenter on MBasePresenter with a view on MBaseView for one published
 * task's detail, requested by a QTaskPublishDetail.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QTaskPublishDetail;
import cn.com.brirerel.party.arch.bean.TaskPublishDetail;

/**
 * 任务发布 详情 接口
 */
public class TaskPublishDetailContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void getTaskPublishDetail(QTaskPublishDetail q);

        /**
         * Same signature as the view's method, so the TaskPublishDetail can be handed over
         * directly.
         */
        public abstract void getTaskPublishDetailSuccess(TaskPublishDetail bean);
    }

    public interface View extends MBaseView {
        void getTaskPublishDetailSuccess(TaskPublishDetail bean);
    }
}
