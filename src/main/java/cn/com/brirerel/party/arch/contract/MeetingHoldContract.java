/*
 * Declares presenter and view interfaces for meetings: the join and history lists, one meeting's
 * detail, and creating, deleting and updating meetings. Each presenter request has a set method
 * for its result, and the view has an on...Finished callback for the same type. For example,
 * loadMeetingJoinData goes with setMeetingJoinData and onLoadMeetingJoinFinished.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.MeetingBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.arch.bean.MeetingInfoBeanPark;
import cn.com.brirerel.party.arch.bean.QActivityComm;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.bean.QMeeting;
import cn.com.brirerel.party.arch.bean.QMeetingList;

public class MeetingHoldContract {

    public interface Presenter extends BasePresenter {

        void setMeetingJoinData(MeetingBeanPark meetingBeanPark);

        /**
         * The join and history lists take the same QMeetingList query but yield different types,
         * MeetingBeanPark and MeetingInfoBeanPark.
         */
        void loadMeetingJoinData(QMeetingList qMeetingList);

        void setMeetingHistoryData(MeetingInfoBeanPark meetingInfoBeanPark);

        void loadMeetingHistoryData(QMeetingList qMeetingList);

        /**
         * Takes only the activity id string, while deleteMeeting wraps its target in a
         * QActivityComm.
         */
        void meetingDetailLoad(String activityId);

        void setMeetingDetail(MeetingDetailBean meetingDetailBean);

        void putMeeting(QMeeting qMeeting);

        /**
         * The put, delete and update operations all report a String message rather than a bean.
         */
        void setPutMeetingResult(String msg);

        void deleteMeeting(QActivityComm qActivityComm);

        void setDeleteMeetingResult(String msg);

        void showWaring(String msg);

        void updateActivity(QActivityUpdate qActivityUpdate);

        void setUpdateActivity(String msg);
    }

    public interface View extends BaseView<Presenter> {

        void onLoadMeetingJoinFinished(MeetingBeanPark meetingBeanPark);

        void onLoadMeetingHistoryFinished(MeetingInfoBeanPark meetingInfoBeanPark);

        void onMeetingDetailLoadFinished(MeetingDetailBean meetingDetailBean);

        void onPutMeetingFinished(String msg);

        void onDeleteMeetingFinished(String msg);

        void startWaiting();

        void endWaiting();

        void showWaring(String msg);

        void onUpdateActivityFinished(String msg);
    }

}
