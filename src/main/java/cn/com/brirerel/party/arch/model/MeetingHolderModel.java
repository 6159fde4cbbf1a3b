/*
 * Drives the meeting screens: it submits, updates and deletes meetings or activities, and loads a
 * meeting's details, its history list and its join list. Each action runs through one HttpUtil
 * request whose result is forwarded to the MeetingHoldContract presenter, and every failure
 * message goes to showWaring. Request tags from putMeeting, meetingDetailLoad and the two list
 * loads are passed to setRequestTag. deleteMeeting and updateActivity keep no value from HttpUtil,
 * so the presenter gets no tag for them.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.MeetingBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.arch.bean.MeetingInfoBeanPark;
import cn.com.brirerel.party.arch.bean.QActivityComm;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.bean.QMeeting;
import cn.com.brirerel.party.arch.bean.QMeetingDetail;
import cn.com.brirerel.party.arch.bean.QMeetingList;
import cn.com.brirerel.party.arch.contract.MeetingHoldContract;
import cn.com.brirerel.party.arch.iinterface.MeetingHolderModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;
import cn.com.brirerel.party.util.ToolsUtil;

public class MeetingHolderModel implements MeetingHolderModelInterface {

    /**
     * Checked for null before every use, both in callbacks and when passing tags.
     */
    MeetingHoldContract.Presenter presenter;

    public MeetingHolderModel(MeetingHoldContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void putMeeting(QMeeting qMeeting) {
        // The result of submitting a meeting is a String passed straight to setPutMeetingResult.
        String tag = HttpUtil.putMeeting(qMeeting, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter!=null){
                    presenter.setPutMeetingResult((String) o);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter!=null){
                    presenter.showWaring(msg);
                }
            }
        });

        if (presenter != null){
            presenter.setRequestTag(tag);
        }

    }

    @Override
    public void meetingDetailLoad(String lgcSn) {

        // Builds the detail query from the meeting's lgcSn plus the stored token, so callers only
        // supply the identifier.
        String token = ToolsUtil.readToken();
        QMeetingDetail qMeetingDetail = new QMeetingDetail.Builder()
                .withLgcSn(lgcSn)
                .withToken(token)
                .build();

        String tag = HttpUtil.meetingDetailLoad(qMeetingDetail, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                // Also skips a null payload, so an empty detail response leaves the presenter
                // untouched instead of handing it null.
                if (presenter!=null && o!=null){
                    MeetingDetailBean meetingDetailBean = (MeetingDetailBean) o;
                    presenter.setMeetingDetail(meetingDetailBean);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter != null){
                    presenter.showWaring(msg);
                }
            }
        });
        if (presenter !=null){
            presenter.setRequestTag(tag);
        }
    }

    @Override
    public void deleteMeeting(QActivityComm qActivityComm) {

        // HttpUtil's return value is not kept here, so no request tag reaches the presenter for a
        // deletion.
        HttpUtil.deleteMeeting(qActivityComm, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter!=null){
                    String s = (String) o;
                    presenter.setDeleteMeetingResult(s);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter!=null){
                    presenter.showWaring(msg);
                }
            }
        });

    }

    @Override
    public void updateActivity(QActivityUpdate qActivityUpdate) {

        // As in deleteMeeting, the outcome String goes to setUpdateActivity and no tag is
        // recorded.
        HttpUtil.updateActivity(qActivityUpdate, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter!=null){
                    String s = (String) o;
                    presenter.setUpdateActivity(s);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter!=null){
                    presenter.showWaring(msg);
                }
            }
        });

    }

    @Override
    public void loadMeetingHistoryData(QMeetingList qMeetingList) {
        // History and join lists take the same QMeetingList query but call separate HttpUtil
        // methods and yield different beans: MeetingInfoBeanPark here, MeetingBeanPark in
        // loadMeetingJoinData.
        String tag = HttpUtil.loadMeetingHistoryData(qMeetingList, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter !=null){
                    MeetingInfoBeanPark meetingInfoBeanPark = (MeetingInfoBeanPark) o;
                    presenter.setMeetingHistoryData(meetingInfoBeanPark);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter !=null){
                    presenter.showWaring(msg);
                }
            }
        });
        if (presenter !=null){
            presenter.setRequestTag(tag);
        }
    }

    @Override
    public void loadMeetingJoinData(QMeetingList qMeetingList) {
        String tag = HttpUtil.loadMeetingJoinData(qMeetingList, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter != null){
                    MeetingBeanPark meetingBeanPark = (MeetingBeanPark) o;
                    presenter.setMeetingJoinData(meetingBeanPark);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter != null){
                    presenter.showWaring(msg);
                }
            }
        });
        if (presenter!=null){
            presenter.setRequestTag(tag);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter !=null){
            presenter.showWaring(msg);
        }
    }

}
