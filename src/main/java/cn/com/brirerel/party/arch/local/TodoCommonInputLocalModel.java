/*
 * Takes study-note input locally and reports success to the presenter at once, without storing or
 * sending the note. Warnings are forwarded the same way.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.contract.TodoCommonInputContract;
import cn.com.brirerel.party.arch.iinterface.TodoCommonInputInterface;

public class TodoCommonInputLocalModel implements TodoCommonInputInterface {

    TodoCommonInputContract.Presenter presenter;

    public TodoCommonInputLocalModel(TodoCommonInputContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The note text is not read, so with a non-null presenter every call ends in
     * onStudyNoteUploadSuccess, even with null or empty text.
     */
    @Override
    public void studyNoteUpload(String note) {
        if (presenter != null) {
            presenter.onStudyNoteUploadSuccess();
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
