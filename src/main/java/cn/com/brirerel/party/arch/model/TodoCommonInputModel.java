/*
 * Serves the common-input presenter. Warnings are relayed to showWaring, and studyNoteUpload
 * reports success at once without any network call, so the presenter's success handler runs
 * synchronously inside the caller's own call.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.contract.TodoCommonInputContract;
import cn.com.brirerel.party.arch.iinterface.TodoCommonInputInterface;

public class TodoCommonInputModel implements TodoCommonInputInterface {

    TodoCommonInputContract.Presenter presenter;

    public TodoCommonInputModel(TodoCommonInputContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void studyNoteUpload(String studyContent) {
        if (presenter != null) {
            presenter.onStudyNoteUploadSuccess();
        }
    }

    @Override
    public void showWaring(String message) {
        if (presenter != null) {
            presenter.showWaring(message);
        }
    }
}
