/*
 * Declares the password change. The presenter takes a QPwdChange request and reports success as a
 * message through changePwdSucess. The view declares that method with the same signature,
 * alongside waiting and warning methods.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.QPwdChange;

/**
 * Describe :  密码修改
 */
public class PwdChangeContract {

    public interface Presenter extends BasePresenter {
        void changePwd(QPwdChange qPwdChange);

        void changePwdSucess(String msg);

        void showWaring(String msg);
    }

    public interface View extends BaseView<Presenter> {
        void changePwdSucess(String msg);

        void startWaiting();

        void endWaiting();

        void showWaring(String msg);
    }
}
