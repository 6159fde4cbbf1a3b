/*
 * Reads and updates the user's profile through HttpUtil for the presenter. A read returns a
 * UserBean to getPersonInfoSucess. An update sends the QPersonInfo and returns the server's String
 * reply to updatePersonInfoSucess. Failures are routed differently: a failed read goes to
 * showWaring and a failed update goes to updatePersonInfoFail. Both methods register the request
 * tag with the presenter without checking it for null or emptiness.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QPersonInfo;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.PersonInfoContract;
import cn.com.brirerel.party.arch.iinterface.IPersonInfoMode;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;
import cn.com.brirerel.party.util.ToolsUtil;

public class PersonInfoModel implements IPersonInfoMode {
    private PersonInfoContract.Presenter presenter;

    public PersonInfoModel(PersonInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getPersonInfo(QPersonInfo qPersonInfo) {
        // The query is built from the stored token; the argument is not used
        QToken token = new QToken.Builder().withToken(ToolsUtil.readToken()).build();
        // The QToken, built from whatever readToken returned with no null check, is the only input
        // to this request.
        String requestTag = HttpUtil.getUserInfo(token, new CommonInterfaceable<UserBean>() {
            @Override
            public void callbackSuccessed(UserBean data) {
                if (presenter != null) {
                    presenter.getPersonInfoSucess(data);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter != null) {
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });

        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void updatePersonInfo(QPersonInfo qPersonInfo) {
        // Unlike getPersonInfo, the update sends the caller's QPersonInfo itself.
        String requestTag = HttpUtil.updateUserInfo(qPersonInfo, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String data) {
                if (null != presenter) {
                    presenter.updatePersonInfoSucess(data);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                // Update failures go to updatePersonInfoFail rather than to showWaring, which read
                // failures use.
                if (null != presenter) {
                    presenter.updatePersonInfoFail(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });

        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }
}
