/*
 * Local model for approval queries. Its load method has an empty body, and warning messages are
 * relayed to the presenter passed in at construction.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.contract.ApproveQueryHolderContract;
import cn.com.brirerel.party.arch.iinterface.ApproveQueryHolderModelInterface;

public class ApproveQueryHolderLocalModel implements ApproveQueryHolderModelInterface {

    ApproveQueryHolderContract.Presenter presenter;

    public ApproveQueryHolderLocalModel(ApproveQueryHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * userId, start and offset are ignored, and no callback reaches the presenter.
     */
    @Override
    public void approveQueryLoad(String userId, int start, int offset) {

    }

    @Override
    public void showWaring(String msg) {
        // The null check lets this model be built without a presenter.
        if(presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
