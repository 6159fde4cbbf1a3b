package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.contract.TodoActivitiesRecContract;
import cn.com.brirerel.party.arch.iinterface.TodoActivitiesRecInterface;

public class TodoActivitiesRecModel implements TodoActivitiesRecInterface {

    TodoActivitiesRecContract.Presenter presenter;

    public TodoActivitiesRecModel(TodoActivitiesRecContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Forwards the message unchanged, or drops it when there is no presenter.
     */
    @Override
    public void showWaring(String message) {
        if (presenter != null) {
            presenter.showWaring(message);
        }
    }

    @Override
    public void activitiesRecLoad(int page, int rows) {

    }
}
