/*
 * Declares the activity detail screen's view and presenter pair: the presenter loads details by
 * activity number and passes an ActivitiesDetailBean through setMeetingDetail. That is the same
 * type the view takes in onActivitiesDetailLoad, while waiting and warning calls run alongside.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;

public class ActivitiesDetailContract {
    public interface View extends BaseView<Presenter> {
        /**
         * 开始等待
         */
        void startWaiting();

        /**
         * 结束等待效果
         */
        void endWaiting();

        /***
         * 提示动态加载的参数有误
         *
         * @param msg 需要提示的字符串
         */
        void showWaring(String msg);

        /**
         * Receives the detail object that reaches the screen; no null rule is declared here.
         */
        void onActivitiesDetailLoad(ActivitiesDetailBean activities);
    }

    public interface Presenter extends BasePresenter {
        /**
         * 活动详情下载
         *
         * @param actSN 活动编号
         */
        void activitiesDetailLoad(String actSN);


        /***
         * 提示数据有误
         *
         * @param msg 需要提示的字符串
         */
        void showWaring(String msg);

        /**
         * 传递活动详情至View层
         *
         * @param info 数据对象
         */
        void setMeetingDetail(ActivitiesDetailBean info);
    }
}
