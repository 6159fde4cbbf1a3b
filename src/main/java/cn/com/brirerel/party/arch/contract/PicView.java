/*
 * Gives TransformContract.View empty bodies for its approval, courseware and flow callbacks, so a
 * picture-upload screen can subclass it and write just the methods left abstract.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.ManBean;

import java.util.List;

/**
 * Picture upload view: only waiting, warning and upload results are left to subclasses.
 */
public abstract class PicView implements TransformContract.View {

    /**
     * The presenter argument is ignored. A subclass that needs it must override this method and
     * keep the reference itself.
     */
    @Override
    public void setPresenter(TransformContract.Presenter presenter) {

    }

    /**
     * Approval list results are discarded unless a subclass overrides this method.
     */
    @Override
    public void onApproveListFinished(List<ManBean> manBeans) {

    }

    @Override
    public abstract void startWaiting();

    @Override
    public abstract void endWaiting();

    @Override
    public abstract void onUploadFileFinished(AttachEntity attachEntity);

    /**
     * Courseware detail and save results, like the cancel, publish and approve flow results below,
     * are dropped by these empty bodies.
     */
    @Override
    public void onCourseWareDetailFinished(CourseWareDetailBean detailBean) {

    }

    @Override
    public void onSaveCoursewareFinished(String msg) {

    }

    @Override
    public void onCancelFlowFinished(String msg) {

    }

    @Override
    public void onPublishFlowFinished(String msg) {

    }

    @Override
    public void onApproveFlowFinished(String msg) {

    }

    @Override
    public abstract void showWaring(String msg);
}
