/*
 * Declares the fetch of the user's task list. The presenter is queried with a QMyTask and receives
 * the MyTaskPark result through getMyTaskSuccess, a method the view declares with the same
 * signature.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.MyTaskPark;
import cn.com.brirerel.party.arch.bean.QMyTask;

/**
 * Describe : 我的任务
 */
public class MyTaskContract {
    public static  abstract  class Presenter extends MBasePresenter {
        public abstract void  getMyTask(QMyTask qMyTask);
        public  abstract  void  getMyTaskSuccess(MyTaskPark myTaskPark);
    }

    public interface  View extends  MBaseView{
        void getMyTaskSuccess(MyTaskPark myTaskPark);
    }
}
