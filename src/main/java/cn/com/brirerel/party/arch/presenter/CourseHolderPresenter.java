/*
 * Sits between a course view and CourseHolderModel. View actions go through field checks first:
 * loading a course page, loading an offline course's detail, creating online or offline courses,
 * editing offline courses and saving activity minutes. When the checks pass, the presenter shows
 * the waiting indicator and calls the model. The model calls back the set*Result methods and
 * showWaring, which end the indicator and hand data to the view. The lifecycle state stored by
 * onLifecycleChanged decides whether the indicator starts and whether course list results reach
 * the view. onDestroy cancels requests with the stored tag and nulls both references, so callbacks
 * that check for null ignore late results.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBeanPark;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.bean.QAddCourseOffline;
import cn.com.brirerel.party.arch.bean.QAddCourseOnline;
import cn.com.brirerel.party.arch.bean.QUpdateOfflineCourse;
import cn.com.brirerel.party.arch.contract.CourseHolderContract;
import cn.com.brirerel.party.arch.iinterface.CourseHolderModelInterface;
import cn.com.brirerel.party.arch.model.CourseHolderModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Presenter for course listing, creation and editing. Input is checked before a request goes to
 * the model.
 */
public class CourseHolderPresenter implements CourseHolderContract.Presenter{

    /**
     * Tag under which OkHttp requests are grouped, given by setRequestTag; while it is null or
     * empty, onDestroy cancels nothing.
     */
    public String requestTag = null;
    private CourseHolderContract.View mCourseHolderView;
    private CourseHolderModelInterface mCourseHolderModel;
    /**
     * Last lifecycle state seen by onLifecycleChanged. It is null until the first event, so until
     * then no waiting indicator starts and setCourseDatas forwards nothing.
     */
    private Lifecycle.State state;
    /**
     * A null view makes Preconditions.checkNotNull throw a NullPointerException with the given
     * message. The presenter registers with the view before it builds the model, and the model
     * gets this presenter as its callback target.
     */
    public CourseHolderPresenter(@NonNull CourseHolderContract.View view) {
        this.mCourseHolderView = Preconditions.checkNotNull(view, "CourseHolderContract.View cannot be null!");
        mCourseHolderView.setPresenter(this);
        this.mCourseHolderModel = new CourseHolderModel(this);

    }

    /**
     * The lifecycle hooks below do nothing; state is tracked only through onLifecycleChanged.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // TextUtils.isEmpty is true for both null and "", so a cancel happens only after a real
        // tag was set.
        if(!TextUtils.isEmpty(requestTag))
            OkHttpUtils.getInstance().cancelTag(requestTag);

        // After this, the callbacks that test the view for null drop any model result that arrives
        // late.
        this.mCourseHolderModel= null;
        this.mCourseHolderView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Stores the owner's current state, not the event itself. For example, right after
        // ON_PAUSE the state reads STARTED, so new requests run without an indicator.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String tag) {
        this.requestTag = tag;
    }

    @Override
    public void loadCourse(int pageNumber, int pageSize) {
        // The indicator starts only when resumed, but the model call below goes ahead in any
        // state, so a result can call endWaiting with no indicator shown.
        if(state==Lifecycle.State.RESUMED&&mCourseHolderView!=null)
            mCourseHolderView.startWaiting();
        if(mCourseHolderModel != null)
            mCourseHolderModel.courseLoad(pageNumber,pageSize);
    }

    @Override
    public void offlineCourseDetailLoad(String courseId) {
        if(state==Lifecycle.State.RESUMED&&mCourseHolderView!=null)
            mCourseHolderView.startWaiting();
        if(mCourseHolderModel != null)
            mCourseHolderModel.offlineCourseDetailLoad(courseId);
    }

    /**
     * Checks run in order: topic, end time, attendee list, media list. The first failure shows a
     * warning and returns before the model is reached. For example, a topic with an empty end time
     * gets the end-time warning, and the lists are never looked at. No start time is checked here.
     */
    @Override
    public void addCourseOnline(QAddCourseOnline qAddCourseOnline) {
        final String mtngTopic = qAddCourseOnline.getMtngTopic();
        final String endTime = qAddCourseOnline.getEndTime();
        final List<String> attachList = qAddCourseOnline.getAttachList();
        final List<String> medias = qAddCourseOnline.getMediasList();
        if(TextUtils.isEmpty(mtngTopic)){
            mCourseHolderView.showWaring("请输入课程名称");
            return;
        }
        if(TextUtils.isEmpty(endTime)){
            mCourseHolderView.showWaring("请设置截止时间");
            return;
        }
        // A null list and an empty list are both rejected.
        if(attachList == null|| attachList.size() ==0){
            mCourseHolderView.showWaring("请选择学习人员");
            return;
        }
        if(medias == null || medias.size()==0){
            mCourseHolderView.showWaring("请选择课件");
            return;
        }
        if(state==Lifecycle.State.RESUMED&&mCourseHolderView!=null)
            mCourseHolderView.startWaiting();
        if(mCourseHolderModel != null)
            mCourseHolderModel.addCourseOnline(qAddCourseOnline);
    }

    /**
     * Checks run in order: topic, start time, end time, time order, place, speaker, then attendees
     * together with the recorder. The first failure shows its warning and stops.
     */
    @Override
    public void addCourseOffline(QAddCourseOffline qAddCourseOffline) {
        final String mtngTopic = qAddCourseOffline.getMtngTopic();
        final String startTime = qAddCourseOffline.getStartTime();
        final String endTime = qAddCourseOffline.getEndTime();
        final String mtngWhere = qAddCourseOffline.getMtngWhere();
        final String speaker = qAddCourseOffline.getSpeaker();
        final List<String> attachList = qAddCourseOffline.getAttachList();
        final int recoderId = qAddCourseOffline.getRecoderId();
        if(TextUtils.isEmpty(mtngTopic)){
            mCourseHolderView.showWaring("请输入课程名称");
            return;
        }
        if(TextUtils.isEmpty(startTime)){
            mCourseHolderView.showWaring("请设置开始时间");
            return;
        }
        if(TextUtils.isEmpty(endTime)){
            mCourseHolderView.showWaring("请设置结束时间");
            return;
        }
        // Only an end strictly earlier than the start is rejected, so equal start and end times
        // pass.
        if(TimeUtils.string2Millis(endTime)<TimeUtils.string2Millis(startTime)){
            mCourseHolderView.showWaring("结束时间不能小于开始时间");
            return;
        }
        if(TextUtils.isEmpty(mtngWhere)){
            mCourseHolderView.showWaring("请输入学习地点");
            return;
        }
        if(TextUtils.isEmpty(speaker)){
            mCourseHolderView.showWaring("请输入主讲人");
            return;
        }
        // The recorder id is checked only when attendees exist. With an empty or null list, the
        // attendee warning is shown whatever recoderId holds.
        if(attachList != null && attachList.size() > 0){
            if(recoderId<=0){
                mCourseHolderView.showWaring("请选择记录人");
                return;
            }
            // The organizer field is filled from the speaker before sending, so the request
            // carries the same value in both.
            qAddCourseOffline.setOrganizer(speaker);
            if(state==Lifecycle.State.RESUMED&&mCourseHolderView!=null)
                mCourseHolderView.startWaiting();
            if(mCourseHolderModel != null)
                mCourseHolderModel.addCourseOffline(qAddCourseOffline);
        }else{
            mCourseHolderView.showWaring("请选择参与人");
        }
    }

    /**
     * Uses the same checks as addCourseOffline, but the recorder is checked before the attendee
     * list. A missing recorder therefore gets its warning even when there are no attendees.
     */
    @Override
    public void updateOfflineCourse(QUpdateOfflineCourse qUpdateOfflineCourse) {
        final String mtngTopic = qUpdateOfflineCourse.getMtngTopic();
        final String startTime = qUpdateOfflineCourse.getStartTime();
        final String endTime = qUpdateOfflineCourse.getEndTime();
        final String mtngWhere = qUpdateOfflineCourse.getMtngWhere();
        final String speaker = qUpdateOfflineCourse.getSpeaker();
        final List<String> attachList = qUpdateOfflineCourse.getAttachList();
        final int recoderId = qUpdateOfflineCourse.getRecoderId();
        if(TextUtils.isEmpty(mtngTopic)){
            mCourseHolderView.showWaring("请输入课程名称");
            return;
        }
        if(TextUtils.isEmpty(startTime)){
            mCourseHolderView.showWaring("请设置开始时间");
            return;
        }
        if(TextUtils.isEmpty(endTime)){
            mCourseHolderView.showWaring("请设置结束时间");
            return;
        }
        if(TimeUtils.string2Millis(endTime)<TimeUtils.string2Millis(startTime)){
            mCourseHolderView.showWaring("结束时间不能小于开始时间");
            return;
        }
        if(TextUtils.isEmpty(mtngWhere)){
            mCourseHolderView.showWaring("请输入学习地点");
            return;
        }
        if(TextUtils.isEmpty(speaker)){
            mCourseHolderView.showWaring("请选择主讲人");
            return;
        }
        // A recorder id of zero or below counts as not chosen.
        if(recoderId<=0){
            mCourseHolderView.showWaring("请选择记录人");
            return;
        }
        if(attachList != null && attachList.size() > 0){
            // The organizer is copied from the speaker, the same as in addCourseOffline.
            qUpdateOfflineCourse.setOrganizer(speaker);
            if(state==Lifecycle.State.RESUMED&&mCourseHolderView!=null)
                mCourseHolderView.startWaiting();
            if(mCourseHolderModel != null)
                mCourseHolderModel.updateOfflineCourse(qUpdateOfflineCourse);
        }else{
            mCourseHolderView.showWaring("请选择参与人");
        }
    }

    @Override
    public void setCourseDatas(MyCoursePlanBeanPark datas) {
        // Unlike the other result setters, this forwards only while resumed. In any other state
        // both endWaiting and the data handoff are skipped.
        if(state==Lifecycle.State.RESUMED&&mCourseHolderView!=null){
            mCourseHolderView.endWaiting();
            mCourseHolderView.onCourseLoadFinished(datas);
        }
    }

    /**
     * Forwards whenever the view is still attached, whatever the lifecycle state.
     */
    @Override
    public void setAddCourseOnlineResult(String result) {
        if(mCourseHolderView!=null){
            mCourseHolderView.endWaiting();
            mCourseHolderView.onAddCourseOnlineFinished(result);
        }
    }

    @Override
    public void updateActivity(QActivityUpdate qActivityUpdate) {
        final String content = qActivityUpdate.getContent();
        // The trim check also rejects content that is only whitespace. For example, "   " trims to
        // "" and gets the warning.
        if(TextUtils.isEmpty(content)||TextUtils.isEmpty(content.trim())){
            mCourseHolderView.showWaring("党课纪要不能为空");
        }else{
            if(state==Lifecycle.State.RESUMED&&mCourseHolderView!=null)
                mCourseHolderView.startWaiting();
            if(mCourseHolderView!=null)
                mCourseHolderModel.updateActivity(qActivityUpdate);
        }
    }

    @Override
    public void setAddCourseOfflineReuslt(String result) {
        if(mCourseHolderView!=null){
            mCourseHolderView.endWaiting();
            mCourseHolderView.onAddCourseOfflineFinished(result);
        }
    }

    @Override
    public void setUpdateOfflineCourseResult(String result) {
        if(mCourseHolderView!=null){
            mCourseHolderView.endWaiting();
            mCourseHolderView.onUpdateOfflineCourseFinished(result);
        }
    }

    /**
     * The result goes to the view through the same callback as an offline-course update.
     */
    @Override
    public void setUpdateActivity(String result) {
        if(mCourseHolderView!=null){
            mCourseHolderView.endWaiting();
            mCourseHolderView.onUpdateOfflineCourseFinished(result);
        }
    }

    /**
     * Model error path. It ends the waiting indicator before showing the message.
     */
    @Override
    public void showWaring(String msg) {
        if(mCourseHolderView!=null){
            mCourseHolderView.endWaiting();
            mCourseHolderView.showWaring(msg);
        }
    }

    /**
     * Delivers the detail asked for by offlineCourseDetailLoad. It ends the indicator if the view
     * is still attached.
     */
    @Override
    public void setLoadCourseDetailDataResult(CourseDetailBean datas) {
        if(mCourseHolderView!=null){
            mCourseHolderView.endWaiting();
            mCourseHolderView.onLoadCourseDetailDataFinished(datas);
        }
    }
}
