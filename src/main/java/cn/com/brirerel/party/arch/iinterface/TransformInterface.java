/*
 * Declares flow actions (publishing, cancelling and approving, each through its own bean), an
 * approval list load from a string, and courseware save and detail calls. It also declares a file
 * upload and showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QApproveFlow;
import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QCourseWareBean;
import cn.com.brirerel.party.arch.bean.QPublishFlow;

import java.io.File;

public interface TransformInterface {
    void showWaring(String message);
    void publishFlow(QPublishFlow param);
    void cancelFlow(QCancelFlow param);
    void approveFlow(QApproveFlow params);
    void approveListLoad(String param);
    void saveCourseWare(QCourseWareBean bean);
    void getCourseWareDetail(String id);

    /**
     * The size limit arrives as a long beside the java.io.File, and the kind of file as an int;
     * nothing in the signature enforces either, so any check falls to the implementer.
     */
    void uploadFile(int fileType, String userOrgId, long maxFileSize, File file);
}
