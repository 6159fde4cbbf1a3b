/*
 * Sends an online-course upload request through CourseUploadModel. It requires a non-null request
 * with a non-empty media list and attachment list. A failed check shows one shared warning;
 * otherwise the waiting indicator starts and the model is called. The success and warning
 * callbacks reach the view only while resumed, and onDestroy cancels tagged requests and drops the
 * references.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.QAddCourseOnline;
import cn.com.brirerel.party.arch.contract.CourseUploadContract;
import cn.com.brirerel.party.arch.iinterface.CourseUploadInterface;
import cn.com.brirerel.party.arch.model.CourseUploadModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

public class CourseUploadPresenter implements CourseUploadContract.Presenter{
    /**
     * Tag for OkHttp requests; while it is null or empty, onDestroy cancels nothing.
     */
    public String requestTag = null;
    private CourseUploadContract.View mCourseUploadView;
    private CourseUploadInterface mCourseUploadModel;
    /**
     * Null until the first lifecycle event. Until then, the waiting indicator, the success
     * callback and warnings are all skipped.
     */
    private Lifecycle.State state;
    public CourseUploadPresenter(@NonNull CourseUploadContract.View view) {
        this.mCourseUploadView = Preconditions.checkNotNull(view, "CourseHolderContract.View cannot be null!");
        mCourseUploadView.setPresenter(this);
        this.mCourseUploadModel = new CourseUploadModel(this);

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
        // TextUtils.isEmpty covers both null and "", so a cancel happens only for a real tag.
        if(!TextUtils.isEmpty(requestTag))
            OkHttpUtils.getInstance().cancelTag(requestTag);

        this.mCourseUploadModel= null;
        this.mCourseUploadView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Stores the owner's current state; for example, after ON_PAUSE it reads STARTED.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String tag) {
        this.requestTag = tag;
    }

    @Override
    public void upload(QAddCourseOnline qAddCourseOnline) {
        // A null request gets a warning only while resumed; in any other state it is ignored
        // without a sign.
        if(qAddCourseOnline==null){
            if(state==Lifecycle.State.RESUMED&&mCourseUploadView!=null)
                mCourseUploadView.showWaring("参数不完整,请修改后重新提交");
        }else{
            // The media and attachment checks show the same message, so the view cannot tell which
            // list was missing. size() <= 0 means the same as empty.
            if(qAddCourseOnline.getMediasList()==null||qAddCourseOnline.getMediasList().size()<=0){
                mCourseUploadView.showWaring("参数不完整,请修改后重新提交");
                return;
            }
            if(qAddCourseOnline.getAttachList()==null||qAddCourseOnline.getAttachList().size()<=0){
                mCourseUploadView.showWaring("参数不完整,请修改后重新提交");
                return;
            }
            if(state==Lifecycle.State.RESUMED&&mCourseUploadView!=null)
                mCourseUploadView.startWaiting();
            if(mCourseUploadModel!=null)
                mCourseUploadModel.upload(qAddCourseOnline);
        }
    }

    /**
     * Success reaches the view only while resumed; otherwise neither endWaiting nor
     * onUploadSuccess runs.
     */
    @Override
    public void onUploadSuccess() {
        if(state==Lifecycle.State.RESUMED&&mCourseUploadView!=null){
            mCourseUploadView.endWaiting();
            mCourseUploadView.onUploadSuccess();
        }
    }

    /**
     * Like onUploadSuccess, this is gated on RESUMED, so a warning that arrives while paused is
     * dropped.
     */
    @Override
    public void showWaring(String message) {
        if(state==Lifecycle.State.RESUMED&&mCourseUploadView!=null){
            mCourseUploadView.endWaiting();
            mCourseUploadView.showWaring(message);
        }
    }
}
