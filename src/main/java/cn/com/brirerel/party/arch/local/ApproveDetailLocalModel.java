/*
 * Local model for approval details whose only active path forwards warning messages to the
 * presenter given at construction.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.contract.ApproveDetailContract;
import cn.com.brirerel.party.arch.iinterface.ApproveDetialModelInterface;

public class ApproveDetailLocalModel implements ApproveDetialModelInterface {

    ApproveDetailContract.Presenter presenter;

    public ApproveDetailLocalModel(ApproveDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The body is empty, so an approval id passed here produces no presenter callback.
     */
    @Override
    public void approveDetialLoad(String approveId) {

    }

    @Override
    public void showWaring(String msg) {
        // Skipped when no presenter was supplied, so a null presenter is tolerated.
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
