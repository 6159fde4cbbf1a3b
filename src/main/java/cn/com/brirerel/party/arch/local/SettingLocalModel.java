/*
 * Local model for settings and user data. Its five fetch methods, for user info, history, config,
 * report and meeting-with-user, have empty bodies, so only showWaring reaches the presenter held
 * in a private field.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.QHistory;
import cn.com.brirerel.party.arch.bean.QMeetingWithUser;
import cn.com.brirerel.party.arch.bean.QReport;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.contract.SettingContract;
import cn.com.brirerel.party.arch.iinterface.SettingModelInterface;

public class SettingLocalModel implements SettingModelInterface {

    /**
     * Set once in the constructor and possibly null, which showWaring checks before use.
     */
    private SettingContract.Presenter presenter;

    public SettingLocalModel(SettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * No presenter callback follows any of the fetch calls, whether or not a query object is
     * passed.
     */
    @Override
    public void getUserInfo() {

    }

    @Override
    public void getUserHistory(QHistory qHistory) {

    }

    @Override
    public void getConfig(QToken qToken) {

    }

    @Override
    public void getUserReport(QReport qReport) {

    }

    @Override
    public void getMeetingWithUser(QMeetingWithUser qMeetingWithUser) {

    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
