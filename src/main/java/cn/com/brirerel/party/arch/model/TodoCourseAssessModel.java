/*
 * Holds a course-assessment presenter and reports back to it: an assessment request is
 * acknowledged at once as successful, and warnings are relayed, each only when the presenter is
 * non-null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.contract.TodoCourseAssessContract;
import cn.com.brirerel.party.arch.iinterface.TodoCourseAssessModelInterface;

public class TodoCourseAssessModel implements TodoCourseAssessModelInterface {
    TodoCourseAssessContract.Presenter presenter;

    public TodoCourseAssessModel(TodoCourseAssessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void courseAssess(int targerId, int flag) {
        // No request is sent and neither targerId nor flag is read; success goes straight to the
        // presenter.
        if (presenter != null) {
            presenter.onCourseAssessSuccess();
        }
    }

    @Override
    public void courseLoad(String tid, int page, int pageSize) {

    }

    @Override
    public void showWaring(String content) {
        if (presenter != null) {
            presenter.showWaring(content);
        }
    }
}
