/*
 * Holds the news-assessment presenter and reports to it: an assessment call is confirmed as
 * successful immediately, and warnings are forwarded, both skipped when the presenter is null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.contract.TodoNewsAssessContract;
import cn.com.brirerel.party.arch.iinterface.TodoNewsAssessModelInterface;

public class TodoNewsAssessModel implements TodoNewsAssessModelInterface {
    TodoNewsAssessContract.Presenter presenter;

    public TodoNewsAssessModel(TodoNewsAssessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void newsListLoad(String tid, int page, int pageSize) {

    }

    @Override
    public void newsAssess(int targerId, int flag) {
        // The arguments are not used and no network call is made before success is reported.
        if (presenter != null) {
            presenter.onNewsAssessSuccess();
        }
    }

    @Override
    public void showWaring(String content) {
        if (presenter != null) {
            presenter.showWaring(content);
        }
    }
}
