package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.QApproveFlow;
import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QCourseWareBean;
import cn.com.brirerel.party.arch.bean.QPublishFlow;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.iinterface.TransformInterface;
import cn.com.brirerel.party.arch.model.TransformModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

import java.io.File;
import java.util.List;

public class TransformPresenter implements TransformContract.Presenter {

    private TransformContract.View mTransformView;
    private TransformInterface mTransformModel;
    public String requestTag = null;
    /**
     * Preset to RESUMED, so before any onLifecycleChanged call the state-checked paths act as if
     * the owner were resumed. Being public, it can also be assigned from outside.
     */
    public Lifecycle.State state = Lifecycle.State.RESUMED;

    public TransformPresenter(@NonNull TransformContract.View transformView) {
        mTransformView = Preconditions.checkNotNull(transformView,
                "TransformContract.View cannot be null!");
        mTransformView.setPresenter(this);
        mTransformModel = new TransformModel(this);
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Once the cached state drops below RESUMED, only the four state-checked paths go quiet;
        // every other path keeps working.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void approveListLoad(String type) {
        if (state == Lifecycle.State.RESUMED && mTransformView != null) {
            mTransformView.startWaiting();
        }
        if (mTransformModel != null) {
            mTransformModel.approveListLoad(type);
        }
    }

    @Override
    public void setApproveList(List<ManBean> list) {
        if (state == Lifecycle.State.RESUMED && mTransformView != null) {
            mTransformView.endWaiting();
            mTransformView.onApproveListFinished(list);
        }
    }

    @Override
    public void setRequestTag(String tag) {
        requestTag = tag;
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
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mTransformView = null;
        mTransformModel = null;
    }

    /**
     * Not state-checked, so a warning reaches the view in any lifecycle state until onDestroy
     * clears it.
     */
    @Override
    public void showWaring(String msg) {
        if (mTransformView != null) {
            mTransformView.endWaiting();
            mTransformView.showWaring(msg);
        }
    }

    @Override
    public void uploadFile(int id, String type, long size, File file) {
        // The null-file check runs only while the model is alive. A null file ends waiting and
        // shows a warning rather than reaching the model. A non-null file starts waiting and is
        // passed on with its id, type and size.
        if (file == null && mTransformModel != null) {
            mTransformView.endWaiting();
            mTransformView.showWaring("文件错误");
            return;
        }
        if (mTransformModel != null) {
            mTransformView.startWaiting();
            mTransformModel.uploadFile(id, type, size, file);
        }
    }

    @Override
    public void saveCourseWare(QCourseWareBean array) {
        if (mTransformModel != null) {
            mTransformView.startWaiting();
            mTransformModel.saveCourseWare(array);
        }
    }

    @Override
    public void setUploadFileResult(AttachEntity attachEntity) {
        if (mTransformView != null) {
            mTransformView.endWaiting();
            mTransformView.onUploadFileFinished(attachEntity);
        }
    }

    @Override
    public void setSaveCoursewareResult(String result) {
        if (mTransformView != null) {
            mTransformView.endWaiting();
            mTransformView.onSaveCoursewareFinished(result);
        }
    }

    /**
     * This is the only flow-completion method gated on RESUMED. setCancelFlowResult and
     * setApproveFlowResult deliver in any lifecycle state.
     */
    @Override
    public void setPublishFlowResult(String msg) {
        if (state == Lifecycle.State.RESUMED && mTransformView != null) {
            mTransformView.endWaiting();
            mTransformView.onPublishFlowFinished(msg);
        }
    }

    @Override
    public void setCancelFlowResult(String msg) {
        if (mTransformView != null) {
            mTransformView.endWaiting();
            mTransformView.onCancelFlowFinished(msg);
        }
    }

    @Override
    public void setApproveFlowResult(String msg) {
        if (mTransformView != null) {
            mTransformView.endWaiting();
            mTransformView.onApproveFlowFinished(msg);
        }
    }

    @Override
    public void publishFlow(QPublishFlow qPublishFlow) {
        if (mTransformModel != null) {
            // busiSn, busiTbl and token must all be non-empty, and TextUtils.isEmpty also treats
            // null as empty. For example, a flow with busiSn and busiTbl set but a null token
            // stops here with a warning, and the model is never called.
            if (TextUtils.isEmpty(qPublishFlow.busiSn)
                    || TextUtils.isEmpty(qPublishFlow.busiTbl)
                    || TextUtils.isEmpty(qPublishFlow.token)) {
                mTransformView.endWaiting();
                mTransformView.showWaring("无法启动审批");
                return;
            }
            mTransformView.startWaiting();
            mTransformModel.publishFlow(qPublishFlow);
        }
    }

    @Override
    public void cancelFlow(QCancelFlow qCancelFlow) {
        if (mTransformModel != null) {
            // Cancelling needs both instcSn and token, while approveFlow below checks only token.
            if (TextUtils.isEmpty(qCancelFlow.instcSn)
                    || TextUtils.isEmpty(qCancelFlow.token)) {
                mTransformView.endWaiting();
                mTransformView.showWaring("无法取消流程");
                return;
            }
            mTransformView.startWaiting();
            mTransformModel.cancelFlow(qCancelFlow);
        }
    }

    @Override
    public void approveFlow(QApproveFlow qApproveFlow) {
        if (mTransformModel != null) {
            if (TextUtils.isEmpty(qApproveFlow.token)) {
                mTransformView.endWaiting();
                mTransformView.showWaring("无法进行流程审批");
                return;
            }
            mTransformView.startWaiting();
            mTransformModel.approveFlow(qApproveFlow);
        }
    }

    @Override
    public void getCourseWareDetail(String detailId) {
        // The detail is fetched only while RESUMED. No spinner starts here, yet
        // onCourseWareDetailFinished still calls endWaiting.
        if (state == Lifecycle.State.RESUMED && mTransformModel != null) {
            mTransformModel.getCourseWareDetail(detailId);
        }
    }

    @Override
    public void onCourseWareDetailFinished(CourseWareDetailBean courseWareDetailBean) {
        if (mTransformView != null) {
            mTransformView.endWaiting();
            mTransformView.onCourseWareDetailFinished(courseWareDetailBean);
        }
    }
}
