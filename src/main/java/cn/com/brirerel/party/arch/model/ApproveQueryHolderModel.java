/*
 * Holds the approval query presenter and passes warnings through to it, doing nothing when the
 * presenter is null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.contract.ApproveQueryHolderContract;
import cn.com.brirerel.party.arch.iinterface.ApproveQueryHolderModelInterface;

public class ApproveQueryHolderModel implements ApproveQueryHolderModelInterface {
    /**
     * Set only by the constructor and may be null, which the check in showWaring allows for.
     */
    ApproveQueryHolderContract.Presenter presenter;

    public ApproveQueryHolderModel(ApproveQueryHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void approveQueryLoad(String token, int start, int limit) {
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
