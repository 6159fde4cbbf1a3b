/*
 * Declares the activity list screen's view and presenter pair, covering list loading, publishing,
 * detail fetch, update and two kinds of delete. Each presenter request has a matching set method
 * for its outcome, whose argument type equals a view on...Finished callback, so results travel
 * request, presenter setter, view callback.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.QActivity;
import cn.com.brirerel.party.arch.bean.QActivityComm;
import cn.com.brirerel.party.arch.bean.QActivityList;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;

public class ActivitiesHolderContract {
    public interface View extends BaseView<Presenter> {
        //开始等待
        void startWaiting();

        //结束等待效果
        void endWaiting();

        //提示动态加载的参数有误
        void showWaring(String msg);

        //活动加载完成
        void onActivitiesLoadFinished(ActivitiesBeanPark data);

        //删除活动基础信息结果
        void onActivitiesDeleteFinished(String result);

        /**
         * Receives the string outcome of publishActivity, which the presenter takes in via
         * setPutActivity.
         */
        void onPublishActivityFinished(String result);

        void onGetActivitiesDetailFinished(ActivitiesDetailBean info);

        void onUpdateActivityFinished(String result);

        /**
         * Separate from onActivitiesDeleteFinished: this one answers deleteActivity with its
         * QActivityComm request, the other answers activitiesDelete with a plain string.
         */
        void onDeleteActivityFinished(String result);

    }

    public interface Presenter extends BasePresenter {
        //获取活动列表
        void activitiesLoad(QActivityList request);

        //提示数据有误
        void showWaring(String msg);

        //传递活动至View层
        void setActivitiesDatas(ActivitiesBeanPark data);

        //删除活动基础信息
        void activitiesDelete(String args);

        //获取删除活动的反馈结果
        void setActivitiesDeleteResult(String result);

        void publishActivity(QActivity data);

        /**
         * Fetches one activity by number; its result comes back through setActivitiesData, not
         * setActivitiesDatas, which carries the list.
         */
        void getActivitiesDetail(String actSN);

        void setActivitiesData(ActivitiesDetailBean info);

        void setPutActivity(String result);

        void updateActivity(QActivityUpdate args);

        void setUpdateActivity(String result);

        void deleteActivity(QActivityComm args);

        void setDeleteActivitiesResult(String result);


    }


}
