/*
 * Sends a password change built from a QPwdChange through HttpUtil and reports the outcome to the
 * presenter. The server's String reply goes to changePwdSucess and a failure message goes to
 * showWaring.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QPwdChange;
import cn.com.brirerel.party.arch.contract.PwdChangeContract;
import cn.com.brirerel.party.arch.iinterface.IPwdChange;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class PwdChangeModel implements IPwdChange {
    private PwdChangeContract.Presenter mPresenter;

    public PwdChangeModel(PwdChangeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void changePwd(QPwdChange qPwdChange) {
        String requestTag = HttpUtil.changePwd(qPwdChange, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String data) {
                if (mPresenter != null) {
                    mPresenter.changePwdSucess(data);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (mPresenter != null) {
                    mPresenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });

        // The tag is registered whenever a presenter exists, even if the tag is null or empty.
        if (mPresenter != null) {
            mPresenter.setRequestTag(requestTag);
        }
    }
}
