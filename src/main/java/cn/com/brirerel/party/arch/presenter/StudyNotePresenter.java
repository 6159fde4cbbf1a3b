/*
 * Drives a single study-note screen. Fetching the note list, publishing and deleting comments, and
 * removing likes are passed to a StudyNoteModel, which replies through the Sucess methods or
 * showWaring. The cached lifecycle state gates the waiting indicator and the fetch, comment-delete
 * and like-delete results. Publish results and warnings reach the view in any state. onDestroy
 * cancels tagged network calls and clears the view and model.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.LearningExperienceBean;
import cn.com.brirerel.party.arch.bean.QDeleteComment;
import cn.com.brirerel.party.arch.bean.QDeleteLikes;
import cn.com.brirerel.party.arch.bean.QPublishComment;
import cn.com.brirerel.party.arch.bean.QStudyNote;
import cn.com.brirerel.party.arch.contract.StudyNoteContract;
import cn.com.brirerel.party.arch.iinterface.IStudyNote;
import cn.com.brirerel.party.arch.model.StudyNoteModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Presenter for one study note with its comments and likes.
 */
public class StudyNotePresenter implements StudyNoteContract.Presenter{

    private StudyNoteContract.View mView;

    private IStudyNote mModel;

    /**
     * Has no initial value, so it is null until the first onLifecycleChanged. Until then no
     * waiting is shown and the gated results are dropped.
     */
    private Lifecycle.State state;

    /**
     * Tag passed to OkHttpUtils.cancelTag in onDestroy. A null or empty tag cancels nothing.
     */
    public String requestTag = null;

    public StudyNotePresenter(@NonNull StudyNoteContract.View view) {

        // A null view throws NullPointerException here with the given message.
        this.mView = Preconditions.checkNotNull(view, "StudyNoteContract.View cannot be null!");
        view.setPresenter(this);
        this.mModel = new StudyNoteModel(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }

        mModel = null;
        mView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Reads the owner's current state and ignores the event argument.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public void getStudyNote(QStudyNote qStudyNote) {

        if(state == Lifecycle.State.RESUMED && null != mView)
            mView.startWaiting();
        // Guarded on mView rather than mModel. onDestroy clears both together, so after it the
        // model call is skipped too.
        if(null != mView)
            mModel.getStudyNote(qStudyNote);

    }

    @Override
    public void getStudyNoteSucess(List<LearningExperienceBean> learningExperienceBeans) {

        // Outside RESUMED the list is dropped, and endWaiting is dropped with it.
        if(state == Lifecycle.State.RESUMED && null != mView){
            mView.endWaiting();
            mView.getStudyNoteSucess(learningExperienceBeans);
        }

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
    public void showWaring(String str) {

        if(null != mView){
            mView.endWaiting();
            mView.showWaring(str);
        }
    }

    @Override
    public void publishComment(QPublishComment qPublishComment) {

        if(state == Lifecycle.State.RESUMED && null != mView){
            mView.startWaiting();
        }
        // The same mView guard as getStudyNote stops the model call after onDestroy.
        if(null != mView){
            mModel.publishComment(qPublishComment);
        }
    }

    @Override
    public void publishCommentSucess(String str) {

        // No state check here, so a publish result reaches the view in any state until onDestroy.
        if(null != mView){
            mView.endWaiting();
            mView.publishCommentSucess(str);
        }
    }

    @Override
    public void deleteComment(QDeleteComment qDeleteComment) {

        if(state == Lifecycle.State.RESUMED && null != mView){
            mView.startWaiting();
        }
        if(null != mView){
            mModel.deleteComment(qDeleteComment);
        }
    }

    @Override
    public void deleteLikes(QDeleteLikes qDeleteLikes) {

        if(state == Lifecycle.State.RESUMED && null != mView){
            mView.startWaiting();
        }
        if(null != mView){
            mModel.deleteLikes(qDeleteLikes);
        }
    }

    @Override
    public void deleteCommentSucess(String str) {

        // Like the list result, a delete result outside RESUMED is dropped together with its
        // endWaiting call.
        if(state == Lifecycle.State.RESUMED && null != mView){
            mView.endWaiting();
            mView.deleteCommentSucess(str);
        }

    }

    @Override
    public void deleteLikesSucess(String str) {

        if(state == Lifecycle.State.RESUMED && null != mView){
            mView.endWaiting();
            mView.deleteLikesSucess(str);
        }
    }
}
