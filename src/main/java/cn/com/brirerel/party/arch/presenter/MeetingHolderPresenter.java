/*
 * Connects a meeting screen's view to a model. Each request method validates its input where
 * needed, may start the view's waiting indicator, and then forwards the call to the model. The
 * model answers through the set* callbacks and showWaring, which end the waiting and hand results
 * to the view. The constructor registers this presenter with the view and gives it to the model,
 * so both call back into it. The lifecycle state cached by onLifecycleChanged decides several
 * start and end calls, and onDestroy cancels tagged HTTP requests and clears both references.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.MeetingBeanPark;
import cn.com.brirerel.party.arch.bean.MeetingDetailBean;
import cn.com.brirerel.party.arch.bean.MeetingInfoBeanPark;
import cn.com.brirerel.party.arch.bean.QActivityComm;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.bean.QMeeting;
import cn.com.brirerel.party.arch.bean.QMeetingList;
import cn.com.brirerel.party.arch.contract.MeetingHoldContract;
import cn.com.brirerel.party.arch.iinterface.MeetingHolderModelInterface;
import cn.com.brirerel.party.arch.model.MeetingHolderModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Presenter for the meeting create, detail, delete, list and minutes screens. Requests start the
 * view's waiting indicator, and result setters end it.
 */
public class MeetingHolderPresenter implements MeetingHoldContract.Presenter{
    private MeetingHoldContract.View mMeetingHoldView;
    private MeetingHolderModelInterface mMeetingHolder;
    /**
     * Set through setRequestTag. onDestroy cancels OkHttp requests under this tag only when it is
     * non-empty, so a null or "" tag cancels nothing.
     */
    public String requestTag = null;
    /**
     * Stays null until the first onLifecycleChanged. Until then every RESUMED check fails, so no
     * waiting indicator is shown.
     */
    private Lifecycle.State state;

    public MeetingHolderPresenter(@NonNull MeetingHoldContract.View notesView){
        // checkNotNull throws NullPointerException with this message for a null view, so
        // setPresenter is never reached with null.
        this.mMeetingHoldView = Preconditions.checkNotNull(notesView,"ActivitiesHolderContract.View cannot be null!");
        this.mMeetingHoldView.setPresenter(this);
        // The model gets this presenter as the target for its setPutMeetingResult,
        // setMeetingDetail, list, delete and showWaring callbacks.
        this.mMeetingHolder = new MeetingHolderModel(this);
    }

    @Override
    public void onCreate(LifecycleOwner source) {

    }

    @Override
    public void onStart(LifecycleOwner source) {

    }

    @Override
    public void onResume(LifecycleOwner source) {

    }

    @Override
    public void onPause(LifecycleOwner source) {

    }

    @Override
    public void onStop(LifecycleOwner source) {

    }

    @Override
    public void onDestroy(LifecycleOwner source) {
        // Cancelling by tag stops OkHttp requests started under it, so they do not finish into a
        // cleared presenter.
        if(!TextUtils.isEmpty(requestTag)){
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        // After these assignments, the null checks make later requests send nothing and late
        // callbacks skip the view.
        mMeetingHolder = null;
        mMeetingHoldView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only the current state is kept and the event is ignored. For example, after ON_PAUSE the
        // state is STARTED, so RESUMED-gated calls stop reaching the view.
        state = source.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public void putMeeting(QMeeting mMeeting) {
        // The checks below run in order and stop at the first failure. That failure shows one
        // warning, starts no waiting and sends nothing. They call the view without a null check,
        // so this expects a presenter that has not been destroyed.
        String mtngTopic = mMeeting.getMtngTopic();
        String startTime = mMeeting.getStartTime();
        String endTime = mMeeting.getEndTime();
        String mtngWhere = mMeeting.getMtngWhere();
        int organizer = mMeeting.getOrganizer();
        int recoder = mMeeting.getRecoder();
        List<String> attachList = mMeeting.getAttachList();
        boolean isrequestOrganizer = mMeeting.isRequestOrganizer();
        if(TextUtils.isEmpty(mtngTopic)){
            mMeetingHoldView.showWaring("请输入会议名称");
            return;
        }
        if(TextUtils.isEmpty(startTime)){
            mMeetingHoldView.showWaring("请设置开始时间");
            return;
        }
        if(TextUtils.isEmpty(endTime)){
            mMeetingHoldView.showWaring("请设置结束时间");
            return;
        }
        // Both strings are converted to milliseconds by TimeUtils. Only an end strictly earlier
        // than the start is rejected, so equal start and end times pass.
        if(TimeUtils.string2Millis(endTime) < TimeUtils.string2Millis(startTime)){
            mMeetingHoldView.showWaring("结束时间不能小于开始时间");
            return;
        }
        if(TextUtils.isEmpty(mtngWhere)){
            mMeetingHoldView.showWaring("请输入会议地点");
            return;
        }
        // The organizer is required only when the query asks for one, and then 0 or a negative id
        // counts as unselected.
        if(isrequestOrganizer && organizer <= 0){
            mMeetingHoldView.showWaring("请选择主讲人");
            return;
        }
        // The recorder is always required. An id of 0 or below fails here.
        if(recoder <= 0){
            mMeetingHoldView.showWaring("请选择记录人");
            return;
        }
        // A null list and an empty list are both rejected.
        if(attachList == null || attachList.size()<=0){
            mMeetingHoldView.showWaring("请选择参与人");
            return;
        }
        // The indicator starts only while RESUMED. Before the first lifecycle change the state is
        // null, so nothing is shown, but the model call below still happens.
        if (state == Lifecycle.State.RESUMED && mMeetingHoldView != null){
            mMeetingHoldView.startWaiting();
        }
        if (mMeetingHolder != null){
            mMeetingHolder.putMeeting(mMeeting);
        }
    }

    @Override
    public void meetingDetailLoad(String id) {
        if (state == Lifecycle.State.RESUMED && mMeetingHoldView != null){
            mMeetingHoldView.startWaiting();
        }
        if (mMeetingHolder != null){
            mMeetingHolder.meetingDetailLoad(id);
        }
    }

    @Override
    public void deleteMeeting(QActivityComm comm) {
        if (state == Lifecycle.State.RESUMED && mMeetingHoldView != null){
            mMeetingHoldView.startWaiting();
        }
        if (mMeetingHolder != null){
            mMeetingHolder.deleteMeeting(comm);
        }
    }

    @Override
    public void loadMeetingHistoryData(QMeetingList mQMeetingList) {
        // Unlike the other requests, both list loads start waiting in any lifecycle state while
        // the view is set.
        if (mMeetingHoldView != null){
            mMeetingHoldView.startWaiting();
        }
        if (mMeetingHolder != null){
            mMeetingHolder.loadMeetingHistoryData(mQMeetingList);
        }
    }

    @Override
    public void loadMeetingJoinData(QMeetingList mQMeetingList) {
        if (mMeetingHoldView != null){
            mMeetingHoldView.startWaiting();
        }
        if (mMeetingHolder != null){
            mMeetingHolder.loadMeetingJoinData(mQMeetingList);
        }
    }

    @Override
    public void updateActivity(QActivityUpdate mQActivityUpdate) {
        String content = mQActivityUpdate.getContent();
        // The trimmed check also rejects whitespace-only minutes: "   " trims to "" and triggers
        // the warning.
        if(TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())){
            mMeetingHoldView.showWaring("会议纪要不能为空");
            return;
        }
        if (state == Lifecycle.State.RESUMED && mMeetingHoldView != null){
            mMeetingHoldView.startWaiting();
        }
        if (mMeetingHolder != null){
            mMeetingHolder.updateActivity(mQActivityUpdate);
        }
    }

    @Override
    public void setPutMeetingResult(String datas) {
        // endWaiting runs before the result callback, in any lifecycle state, until onDestroy
        // clears the view.
        if (mMeetingHoldView != null){
            mMeetingHoldView.endWaiting();
            mMeetingHoldView.onPutMeetingFinished(datas);
        }
    }

    @Override
    public void setMeetingDetail(MeetingDetailBean mMeetingDetailBean) {
        if (mMeetingHoldView != null){
            mMeetingHoldView.endWaiting();
            mMeetingHoldView.onMeetingDetailLoadFinished(mMeetingDetailBean);
        }
    }

    @Override
    public void setMeetingHistoryData(MeetingInfoBeanPark datas) {
        if (mMeetingHoldView != null){
            mMeetingHoldView.endWaiting();
            mMeetingHoldView.onLoadMeetingHistoryFinished(datas);
        }
    }

    @Override
    public void setMeetingJoinData(MeetingBeanPark datas) {
        // Join data is delivered only while RESUMED. In any other state both the data and the
        // endWaiting call are skipped.
        if (state == Lifecycle.State.RESUMED && mMeetingHoldView != null){
            mMeetingHoldView.endWaiting();
            mMeetingHoldView.onLoadMeetingJoinFinished(datas);
        }
    }

    @Override
    public void setUpdateActivity(String datas) {
        // This result goes to the view without an endWaiting call.
        if (mMeetingHoldView != null){
            mMeetingHoldView.onUpdateActivityFinished(datas);
        }
    }

    @Override
    public void showWaring(String message) {
        // Failures from the model end waiting and show the message in any lifecycle state.
        if (mMeetingHoldView != null){
            mMeetingHoldView.endWaiting();
            mMeetingHoldView.showWaring(message);
        }
    }

    @Override
    public void setDeleteMeetingResult(String datas) {
        // Like the join data, the delete result reaches the view only while RESUMED. Otherwise
        // endWaiting is skipped as well.
        if (state == Lifecycle.State.RESUMED && mMeetingHoldView != null){
            mMeetingHoldView.endWaiting();
            mMeetingHoldView.onDeleteMeetingFinished(datas);
        }
    }
}
