/*
 * Fetches the settings data through HttpUtil: the user's meetings, a configuration list, report
 * entries, history and profile. Each method builds a CommonInterfaceable that passes the result to
 * one presenter setter and a failure message to presenter.showWaring, and skips both when there is
 * no presenter. None of the methods registers a request tag with the presenter. getUserInfo takes
 * no argument because it builds its own QToken from ToolsUtil.readToken, while getConfig expects
 * the caller to supply one.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.ActivityWithUserBeanPark;
import cn.com.brirerel.party.arch.bean.QHistory;
import cn.com.brirerel.party.arch.bean.QMeetingWithUser;
import cn.com.brirerel.party.arch.bean.QReport;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.bean.UserHistoryPark;
import cn.com.brirerel.party.arch.contract.SettingContract;
import cn.com.brirerel.party.arch.iinterface.SettingModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import java.util.List;

public class SettingModel implements SettingModelInterface {
    /**
     * Set once in the constructor and read by every callback, so each callback null-checks it.
     */
    private SettingContract.Presenter presenter;
    public SettingModel(SettingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getMeetingWithUser(QMeetingWithUser qMeetingWithUser) {
        // The query is forwarded unchanged, and the whole ActivityWithUserBeanPark reaches
        // setMeetingWithUser.
        HttpUtil.getMeetingWithUser(qMeetingWithUser, new CommonInterfaceable<ActivityWithUserBeanPark>() {
            @Override
            public void callbackSuccessed(ActivityWithUserBeanPark activityWithUserBeanPark) {
                if (presenter != null) {
                    presenter.setMeetingWithUser(activityWithUserBeanPark);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void getConfig(QToken qToken) {
        // Configuration entries come back as a raw List, so their element type is not enforced
        // until the presenter reads them.
        HttpUtil.getConfig(qToken, new CommonInterfaceable<List>() {
            @Override
            public void callbackSuccessed(List prefixConfigBeans) {
                if (presenter != null) {
                    presenter.setPrefixConfigBeans(prefixConfigBeans);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void getUserReport(QReport qReport) {
        // Report entries also arrive as a raw List and go to setUserReport without conversion.
        HttpUtil.getUserReport(qReport, new CommonInterfaceable<List>() {
            @Override
            public void callbackSuccessed(List userGradeBeans) {
                if (presenter != null) {
                    presenter.setUserReport(userGradeBeans);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void getUserHistory(QHistory qHistory) {
        // History comes back as a single UserHistoryPark, which is passed whole to setUserHistory.
        HttpUtil.getUserHistory(qHistory, new CommonInterfaceable<UserHistoryPark>() {
            @Override
            public void callbackSuccessed(UserHistoryPark userHistoryPark) {
                if (presenter != null) {
                    presenter.setUserHistory(userHistoryPark);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void getUserInfo() {
        // The token is read on each call, so a token stored after this model was built is still
        // used; a null result is not checked.
        QToken token = new QToken.Builder().withToken(ToolsUtil.readToken()).build();
        HttpUtil.getUserInfo(token, new CommonInterfaceable<UserBean>() {
            @Override
            public void callbackSuccessed(UserBean userBean) {
                if (presenter != null) {
                    presenter.setUserInfo(userBean);
                }
            }

            @Override
            public void callbackFailed(String s) {
                if (presenter != null) {
                    presenter.showWaring(s);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void showWaring(String str) {
        if (presenter != null) {
            presenter.showWaring(str);
        }
    }
}
