/*
 * Keeps the presenter passed to its constructor and relays warning text to it, doing nothing when
 * that presenter is null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.contract.TodoConferenceRecContract;
import cn.com.brirerel.party.arch.iinterface.TodoConferenceRecInterface;

public class TodoConferenceRecModel implements TodoConferenceRecInterface {
    TodoConferenceRecContract.Presenter presenter;

    public TodoConferenceRecModel(TodoConferenceRecContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void conferenceRecLoad(int page, int pageSize) {

    }

    @Override
    public void showWaring(String content) {
        // With a null presenter the warning is dropped silently instead of throwing.
        if (presenter != null) {
            presenter.showWaring(content);
        }
    }
}
