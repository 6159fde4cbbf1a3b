/*
 * Declares creating and editing a task-completion record; both presenter entry points take a
 * QMyTaskFinishCreate.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QMyTaskFinishCreate;

/**
 * Describe :  我的任务-任务完成创建
 */
public class MyTaskFinishCreateContract {
    public static  abstract  class  Presenter extends MBasePresenter{
        public abstract void createMyTaskFinish(QMyTaskFinishCreate qMyTaskFinishCreate);
        public  abstract  void  createMyTaskFinishSuccess(String isDel);
        /**
         * No separate edit callback is declared; the view's only result method is
         * createMyTaskFinishSuccess, which takes an isDel string.
         */
        public abstract void editMyTaskFinish(QMyTaskFinishCreate qMyTaskDetailEdit);
    }

    public  interface  View extends MBaseView{
        void createMyTaskFinishSuccess(String isDel);
    }
}
