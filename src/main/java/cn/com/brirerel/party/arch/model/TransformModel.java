/*
 * Turns presenter requests for file upload, the approval list, saving and reading courseware, and
 * the publish, cancel and approve steps of a flow into HttpUtil calls, and routes each reply back
 * to the presenter. Each call supplies an anonymous callback whose success branch casts the result
 * to the type its presenter method takes, while each failure branch shows the message as a
 * warning. Every request method except uploadFile also hands the string HttpUtil returns to
 * setRequestTag right after issuing the call. A null presenter turns all of these reports into
 * no-ops.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.AttachEntity;
import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.QApproveFlow;
import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QCourseWareBean;
import cn.com.brirerel.party.arch.bean.QPublishFlow;
import cn.com.brirerel.party.arch.contract.TransformContract;
import cn.com.brirerel.party.arch.iinterface.TransformInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

import java.io.File;
import java.util.List;

public class TransformModel implements TransformInterface {

    /**
     * Assigned only in the constructor and may be null; every use checks it first, so replies
     * arriving without a presenter are dropped.
     */
    private TransformContract.Presenter presenter;

    public TransformModel(TransformContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void uploadFile(int file_type, String file_name, long file_total_size, File fileUpload) {
        HttpUtil.uploadFile(file_type, file_name, file_total_size, fileUpload, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object result) {
                if (presenter != null) {
                    // The success value must be an AttachEntity, otherwise the cast throws
                    // ClassCastException inside the callback.
                    presenter.setUploadFileResult((AttachEntity) result);
                }
            }

            @Override
            public void callbackFailed(String Msg) {
                if (presenter != null) {
                    presenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void showWaring(String content) {
        if (presenter != null) {
            presenter.showWaring(content);
        }
    }

    @Override
    public void approveListLoad(String userId) {
        // userId is passed through without checks; the returned tag reaches the presenter only
        // after this call returns.
        String requestTag = HttpUtil.approveListLoad(userId, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object Result) {
                if (presenter != null) {
                    // Raw List cast: element types are not checked here, so the presenter receives
                    // whatever list HttpUtil built.
                    presenter.setApproveList((List) Result);
                }
            }

            @Override
            public void callbackFailed(String Msg) {
                if (presenter != null) {
                    presenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void saveCourseWare(QCourseWareBean oCourseWareBean) {
        String requestTag = HttpUtil.saveCourseWare(oCourseWareBean, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object Result) {
                if (presenter != null) {
                    // saveCourseWare, publishFlow, cancelFlow and approveFlow all expect a String
                    // on success and cast it here; any other type would throw ClassCastException.
                    presenter.setSaveCoursewareResult((String) Result);
                }
            }

            @Override
            public void callbackFailed(String Msg) {
                if (presenter != null) {
                    presenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void publishFlow(QPublishFlow qPublishFlow) {
        String requestTag = HttpUtil.publishFlow(qPublishFlow, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object Result) {
                if (presenter != null) {
                    presenter.setPublishFlowResult((String) Result);
                }
            }

            @Override
            public void callbackFailed(String Msg) {
                if (presenter != null) {
                    presenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void cancelFlow(QCancelFlow qCancelFlow) {
        // qCancelFlow is forwarded as is; its outcome string ends up in setCancelFlowResult.
        String requestTag = HttpUtil.cancelFlow(qCancelFlow, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object Result) {
                if (presenter != null) {
                    presenter.setCancelFlowResult((String) Result);
                }
            }

            @Override
            public void callbackFailed(String Msg) {
                if (presenter != null) {
                    presenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void approveFlow(QApproveFlow qApproveFlow) {
        // qApproveFlow is forwarded as is; its outcome string ends up in setApproveFlowResult.
        String requestTag = HttpUtil.approveFlow(qApproveFlow, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object Result) {
                if (presenter != null) {
                    presenter.setApproveFlowResult((String) Result);
                }
            }

            @Override
            public void callbackFailed(String Msg) { 
                if (presenter != null) {
                    presenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void getCourseWareDetail(String id) {
        String requestTag = HttpUtil.getCourseWareDetailData(id, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object Result) {
                if (presenter != null) {
                    // Detail replies must be a CourseWareDetailBean and go to
                    // onCourseWareDetailFinished.
                    presenter.onCourseWareDetailFinished((CourseWareDetailBean) Result);
                }
            }

            @Override
            public void callbackFailed(String Msg) { 
                if (presenter != null) {
                    presenter.showWaring(Msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        // The tag is recorded after HttpUtil returns; a null presenter skips it like every other
        // report.
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }
}
