/*
 * Couples an abstract presenter on MBasePresenter with a view on MBaseView for the task-publish
 * list. The presenter loads a page from a QTaskPublish query and deletes through a
 * QTaskPublishDelete. Each request has a success method that mirrors a view method exactly.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QTaskPublish;
import cn.com.brirerel.party.arch.bean.QTaskPublishDelete;
import cn.com.brirerel.party.arch.bean.TaskPublishPark;

/**
 * 任务发布 接口
 */
public class TaskPublishContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void getTaskPublish(QTaskPublish q);

        public abstract void getTaskPublishSuccess(TaskPublishPark bean);

        public abstract void deleteTaskPublish(QTaskPublishDelete q);

        /**
         * Delete results travel as a String and not as a bean; the view's deleteTaskPublishSuccess
         * takes the same type.
         */
        public abstract void deleteTaskPublishSuccess(String success);
    }

    public interface View extends MBaseView {
        void getTaskPublishSuccess(TaskPublishPark bean);

        void deleteTaskPublishSuccess(String success);
    }
}
