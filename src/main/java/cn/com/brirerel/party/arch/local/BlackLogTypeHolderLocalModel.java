package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.contract.BlackLogTypeHolderContract;
import cn.com.brirerel.party.arch.iinterface.BlackLogTypeHolderModelInterface;

public class BlackLogTypeHolderLocalModel implements BlackLogTypeHolderModelInterface {

    BlackLogTypeHolderContract.Presenter presenter;

    public BlackLogTypeHolderLocalModel(BlackLogTypeHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * No presenter method runs, so a caller waiting on results receives none.
     */
    @Override
    public void todoLoad(String userIds, int procStatus, int qryType) {

    }

    @Override
    public void showWaring(String msg) {
        // With a null presenter the warning is dropped silently.
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
