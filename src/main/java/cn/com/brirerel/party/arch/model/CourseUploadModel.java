/*
 * Uploads an online course through HttpUtil.addCourseOnline and turns the outcome into presenter
 * calls. Success calls onUploadSuccess with no arguments, and failure calls showWaring with the
 * message. The request tag is passed to setRequestTag once the call returns.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QAddCourseOnline;
import cn.com.brirerel.party.arch.contract.CourseUploadContract;
import cn.com.brirerel.party.arch.iinterface.CourseUploadInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class CourseUploadModel implements CourseUploadInterface {
    CourseUploadContract.Presenter presenter;

    public CourseUploadModel(CourseUploadContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void upload(QAddCourseOnline online) {
        String requestTag = HttpUtil.addCourseOnline(online, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object data) {
                if (presenter != null) {
                    // The reply payload is not read; only the fact of success is reported.
                    presenter.onUploadSuccess();
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        // The tag is recorded after the upload call returns, and only when a presenter exists.
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }

    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }

    }
}
