/*
 * Declares presenter and view interfaces for the settings area: user info, prefix configuration,
 * history, reports, feedback, version check, and meetings with a user. Most requests have a
 * presenter set method for the result and a view callback. For example, getConfig goes with
 * setPrefixConfigBeans and onGetPrefixConfigFinished.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.ActivityWithUserBeanPark;
import cn.com.brirerel.party.arch.bean.PrefixConfigBean;
import cn.com.brirerel.party.arch.bean.QHistory;
import cn.com.brirerel.party.arch.bean.QMeetingWithUser;
import cn.com.brirerel.party.arch.bean.QReport;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.bean.ReportBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.bean.UserHistoryPark;
import cn.com.brirerel.party.arch.bean.VersionBean;

import java.util.List;

public class SettingContract {

    public interface Presenter extends BasePresenter {

        void getUserInfo();

        void setUserInfo(UserBean userBean);

        void getConfig(QToken qToken);

        void setPrefixConfigBeans(List<PrefixConfigBean> prefixConfigBeans);

        void getUserHistory(QHistory qHistory);

        void setUserHistory(UserHistoryPark historyBeans);

        void showWaring(String msg);

        void getUserReport(QReport qReport);

        void setUserReport(List<ReportBean> reportBeans);

        /**
         * No presenter result method is declared for feedback, and the view's
         * onIdeaFeedbackSuccess takes no arguments.
         */
        void ideaFeedback(String fkContent, String lxContent);

        /**
         * The view's onUpdateVersion receives a VersionBean together with an int version and a
         * versionName string, the same kinds of values this method takes.
         */
        void checkVersion(int deverice, String versionName);

        void getMeetingWithUser(QMeetingWithUser qMeetingWithUser);

        void setMeetingWithUser(ActivityWithUserBeanPark beanPark);
    }

    public interface View extends BaseView<Presenter> {

        void onGetPrefixConfigFinished(List<PrefixConfigBean> prefixConfigBeans);

        void onGetUserInfoFinished(UserBean userBean);

        void startWaiting();

        void endWaiting();

        void onGetUserHistory(UserHistoryPark historyBeans);

        void showWaring(String msg);

        void onGetUserReportFinished(List<ReportBean> reportBeans);

        void onIdeaFeedbackSuccess();

        void onUpdateVersion(VersionBean versionBean,int version,String versionName);

        void onMeetingWithUserFinished(ActivityWithUserBeanPark beanPark);

        /**
         * android.view.View is written in full because, inside this interface, the bare name View
         * means SettingContract.View.
         */
        void showWaring(String msg, android.view.View confirmView, android.view.View cancelView);
    }

}
