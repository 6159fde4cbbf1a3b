/*
 * Declares a presenter on BasePresenter and a view on BaseView<Presenter> for editing courseware
 * and moving it through an approval flow. The presenter searches approvers by keyword, uploads a
 * file, saves the courseware and loads its detail. It also approves, publishes or cancels the
 * flow. Each request has its own result method, and each maps to one view callback.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.ManBean;
import cn.com.brirerel.party.arch.bean.QApproveFlow;
import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QCourseWareBean;
import cn.com.brirerel.party.arch.bean.QPublishFlow;

import java.io.File;
import java.util.List;

public class TransformContract {
    public interface Presenter extends BasePresenter {
        void approveListLoad(String keyword);
        void saveCourseWare(QCourseWareBean data);

        /**
         * Corresponds to the view's onUploadFileFinished; the AttachEntity is the uploaded
         * attachment record.
         */
        void setUploadFileResult(AttachEntity data);

        void setSaveCoursewareResult(String data);

        /**
         * The approver list is delivered to the view through onApproveListFinished.
         */
        void setApproveList(List<ManBean> data);

        void getCourseWareDetail(String courseId);

        /**
         * This method has the same name and parameter on both the presenter and the view, unlike
         * the other result methods.
         */
        void onCourseWareDetailFinished(CourseWareDetailBean data);

        void approveFlow(QApproveFlow approveFlow);

        /**
         * The approve, publish and cancel results each arrive as a String, passed to
         * onApproveFlowFinished, onPublishFlowFinished and onCancelFlowFinished respectively.
         */
        void setApproveFlowResult(String data);

        void publishFlow(QPublishFlow publishFlow);

        void setPublishFlowResult(String data);

        void cancelFlow(QCancelFlow cancelFlow);

        void setCancelFlowResult(String data);

        /**
         * Takes the file's type, name and size alongside the File itself, so callers supply size
         * as a long.
         */
        void uploadFile(int type, String fileName, long fileSize, File file);

        void showWaring(String msg);
    }

    public interface View extends BaseView<Presenter> {
        void startWaiting();

        void endWaiting();
        void onApproveListFinished(List<ManBean> data);

        void onUploadFileFinished(AttachEntity data);

        void onSaveCoursewareFinished(String msg);

        void onCourseWareDetailFinished(CourseWareDetailBean data);

        void onApproveFlowFinished(String msg);

        void onPublishFlowFinished(String msg);

        void onCancelFlowFinished(String msg);

        void showWaring(String msg);
    }
}
