/*
 * Holds the offline-course presenter from its constructor and passes warning text on to it; the
 * presenter may be null, in which case warnings are dropped.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.contract.TodoCourseOfflineRecContract;
import cn.com.brirerel.party.arch.iinterface.TodoCourseOfflineRecModelInterface;

public class TodoCourseOfflineRecModel implements TodoCourseOfflineRecModelInterface {
    TodoCourseOfflineRecContract.Presenter presenter;

    public TodoCourseOfflineRecModel(TodoCourseOfflineRecContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void courseLoad(String type, int page, int pageSize) {


    }

    @Override
    public void showWaring(String content) {
        // This guard keeps a model built with a null presenter from throwing.
        if (presenter != null) {
            presenter.showWaring(content);
        }
    }
}
