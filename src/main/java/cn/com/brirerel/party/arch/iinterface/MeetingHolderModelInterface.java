/*
 * Declares meeting operations: history and join loads that share the QMeetingList bean type, a
 * detail load by meeting id, creation with QMeeting, and showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QActivityComm;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.bean.QMeeting;
import cn.com.brirerel.party.arch.bean.QMeetingList;

public interface MeetingHolderModelInterface{

    void loadMeetingHistoryData(QMeetingList param);
    void loadMeetingJoinData(QMeetingList param);
    void showWaring(String message);
    void meetingDetailLoad(String meetingId);
    void putMeeting(QMeeting params);
    /**
     * Updates and deletes reuse the activity beans QActivityUpdate and QActivityComm that
     * ActivitiesHolderModelInterface also takes.
     */
    void updateActivity(QActivityUpdate params);
    void deleteMeeting(QActivityComm params);

}
