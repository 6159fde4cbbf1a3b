/*
 * Declares the fetch of one task's detail. The presenter takes a QMyTaskDetail query and receives
 * a MyTaskDetail result through getMyTaskDetailSuccess, which the view declares with the same
 * signature.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.MyTaskDetail;
import cn.com.brirerel.party.arch.bean.QMyTaskDetail;

/**
 * Describe : 我的任务-任务详情
 */
public class MyTaskDetailContract {
    public static abstract class Presenter extends MBasePresenter{
            public abstract void getMyTaskDetail(QMyTaskDetail qMyTaskDetail);
            public abstract void  getMyTaskDetailSuccess(MyTaskDetail myTaskDetail);
    }
    public interface  View extends  MBaseView {
        void getMyTaskDetailSuccess(MyTaskDetail myTaskDetail);
    }

}
