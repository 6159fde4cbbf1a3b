/*
 * Couples an abstract presenter on MBasePresenter with a view on MBaseView for creating and
 * editing a published task. Both actions take a QTaskPublishCreate.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QTaskPublishCreate;

/**
 * 任务发布，新建，编辑 接口
 */
public class TaskPublishCreateContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void createTaskPublish(QTaskPublishCreate q);

        public abstract void createTaskPublishSuccess(String success);

        /**
         * Neither side of this contract declares a separate edit result method;
         * createTaskPublishSuccess is the only declared callback.
         */
        public abstract void editTaskPublish(QTaskPublishCreate q);
    }

    public interface View extends MBaseView {
        void createTaskPublishSuccess(String success);
    }
}
