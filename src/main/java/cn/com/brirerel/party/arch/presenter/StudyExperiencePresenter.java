/*
 * Drives the study-notes screen. List loads and note submits go from the view through this
 * presenter to a StudyExperienceModel it builds, and the model answers through setStudyNotes,
 * addStudyExperienceSuccess or showWaring. The lifecycle state cached by onLifecycleChanged
 * decides whether the waiting indicator and the list are shown. onDestroy cancels tagged network
 * calls and clears both references, so every later request and callback does nothing.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.QGetStudyNotes;
import cn.com.brirerel.party.arch.bean.QStudyNotes;
import cn.com.brirerel.party.arch.bean.StudyNoteBean;
import cn.com.brirerel.party.arch.contract.StudyExperienceContract;
import cn.com.brirerel.party.arch.iinterface.IStudyExperience;
import cn.com.brirerel.party.arch.model.StudyExperienceModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Presenter for study notes. It forwards requests to StudyExperienceModel. The notes list reaches
 * the view only while the owner is RESUMED; a submit's result or warning reaches it in any state.
 */
public class StudyExperiencePresenter implements StudyExperienceContract.Presenter{

    private StudyExperienceContract.View mView;

    private IStudyExperience mModel;

    /**
     * Tag that onDestroy passes to OkHttpUtils for cancelling. While it is null or empty, nothing
     * is cancelled.
     */
    public String requestTag = null;

    /**
     * Starts at RESUMED, so requests made before the first lifecycle event still show waiting.
     * Only onLifecycleChanged changes it.
     */
    private Lifecycle.State state = Lifecycle.State.RESUMED;

    public StudyExperiencePresenter(StudyExperienceContract.View view){
        this.mView = Preconditions.checkNotNull(view, "StudyExperienceContract.View cannot be null!");
        // The view receives this presenter before mModel is set, so a request made from inside
        // setPresenter skips the model call.
        view.setPresenter(this);
        this.mModel = new StudyExperienceModel(this);
    }

    @Override
    public void setStudyNotes(List<StudyNoteBean> result) {
        // A list that arrives while not resumed is dropped, and its endWaiting call is dropped
        // with it.
        if(state != Lifecycle.State.RESUMED)
            return;
        if(null != mView){
            mView.endWaiting();
            mView.onGetStudyNotesFinished(result);
        }
    }

    @Override
    public void getStudyNotes(QGetStudyNotes qGetStudyNotes) {
        // The request is forwarded even when not resumed; only the indicator is skipped.
        if(state == Lifecycle.State.RESUMED && null != mView)
            mView.startWaiting();
        if(null != mModel)
            mModel.getStudyNotes(qGetStudyNotes);
    }

    @Override
    public void addStudyNotes(QStudyNotes qStudyNotes) {

        // A null request, or null or empty content, stops here and never reaches the model.
        if(null ==  qStudyNotes || TextUtils.isEmpty(qStudyNotes.getContent())){
            if(state == Lifecycle.State.RESUMED && null != mView){
                // The start and end pair leaves the view not waiting when the warning shows.
                // Outside RESUMED, an invalid submit is dropped without any message.
                mView.startWaiting();
                mView.endWaiting();
                mView.showWaring("请填写学习心得内容");
            }
            return;
        }
        if(state == Lifecycle.State.RESUMED && null != mView)
            mView.startWaiting();
        if(null != mModel)
            mModel.addStudyNotes(qStudyNotes);
    }

    @Override
    public void addStudyExperienceSuccess() {
        if(null != mView){
            mView.addStudyExperienceSuccess();
        }
    }

    @Override
    public void showWaring(String str) {
        if(null != mView){
            mView.endWaiting();
            mView.showWaring(str);
        }
    }

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;

    }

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

        // TextUtils.isEmpty also covers null, so a tag that was never set skips cancelling.
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }

        mModel = null;
        mView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The event argument is ignored. The owner's current state is read instead, so state
        // matches the owner after each change.
        state = owner.getLifecycle().getCurrentState();
    }
}
