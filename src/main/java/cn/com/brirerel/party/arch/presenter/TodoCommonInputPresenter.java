package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.contract.TodoCommonInputContract;
import cn.com.brirerel.party.arch.iinterface.TodoCommonInputInterface;
import cn.com.brirerel.party.arch.local.TodoCommonInputLocalModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

/**
 * 学习笔记Presenter
 */

public class TodoCommonInputPresenter implements TodoCommonInputContract.Presenter {

    /**
     * Set through setRequestTag. A null or empty value means onDestroy cancels nothing.
     */
    public String requestTag = null;
    /**
     * 生命周期状态
     */
    private Lifecycle.State state;
    /**
     * 持有的View层
     */
    private TodoCommonInputContract.View mStudyNotesView;
    /**
     * 持有的Model层
     */
    private TodoCommonInputInterface mStudyNotesModel;

    /**
     * 实例化该Present需要持有其担任者的引用实类View
     *
     * @param studyNotesView 具体的View实例
     */
    public TodoCommonInputPresenter(@NonNull TodoCommonInputContract.View studyNotesView) {
        // A null view throws here. The view is handed this presenter before the model field is
        // assigned.
        mStudyNotesView = Preconditions.checkNotNull(studyNotesView, " TodoConferenceRecContract.View cannot be null!");
        mStudyNotesView.setPresenter(this);
        //实例化Model
        mStudyNotesModel = new TodoCommonInputLocalModel(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        //在Activity destroy中取消请求
        if (!TextUtils.isEmpty(requestTag)) {
            // This runs before the references are cleared, so the cancel uses the tag stored at
            // that moment.
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mStudyNotesModel = null;
        mStudyNotesView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // state stays null until this first runs, and null never equals RESUMED.
        this.state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public void studyNoteUpload(String content) {
        // If the view is not resumed, no waiting indicator starts, but the upload still goes to
        // the model.
        if (state == Lifecycle.State.RESUMED && mStudyNotesView != null) {
            mStudyNotesView.startWaiting();
        }
        //回调给Model
        if (mStudyNotesModel != null) {
            mStudyNotesModel.studyNoteUpload(content);
        }
    }

    @Override
    public void onStudyNoteUploadSuccess() {
        // A success that arrives while paused or stopped is dropped along with endWaiting.
        // onResume is empty, so the success is not replayed.
        if (state == Lifecycle.State.RESUMED && mStudyNotesView != null) {
            mStudyNotesView.endWaiting();
            //给View设置数据
            mStudyNotesView.onUploadSuccess();
        }
    }

    @Override
    public void showWaring(String error) {
        if (state == Lifecycle.State.RESUMED && mStudyNotesView != null) {
            mStudyNotesView.endWaiting();
            mStudyNotesView.showWaring(error);
        }
    }
}
