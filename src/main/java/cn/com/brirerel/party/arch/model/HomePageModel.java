/*
 * Holds a HomePageContract presenter and only forwards warning messages to it, skipping the call
 * when the presenter is null; it issues no requests itself.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.contract.HomePageContract;
import cn.com.brirerel.party.arch.iinterface.HomePageModelInterface;

public class HomePageModel implements HomePageModelInterface {
    private HomePageContract.Presenter presenter;

    public HomePageModel(HomePageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
