/*
 * Declares reading and updating a user's profile. Both getPersonInfo and updatePersonInfo take a
 * QPersonInfo, and the read returns a UserBean. The update reports success and failure through
 * separate message methods, each mirrored on the view.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.QPersonInfo;
import cn.com.brirerel.party.arch.bean.UserBean;

/**
 * @Describe 个人资料
 */
public class PersonInfoContract {

    public interface Presenter extends BasePresenter {

        void getPersonInfo(QPersonInfo qPersonInfo);//获取个人资料

        void getPersonInfoSucess(UserBean userBean);//返回个人资料

        void showWaring(String msg);

        void updatePersonInfo(QPersonInfo qPersonInfo);//更新用户信息

        void updatePersonInfoSucess(String msg);//更新成功

        /**
         * Failure has its own view method here, apart from showWaring.
         */
        void updatePersonInfoFail(String msg);//更新失败
    }

    public interface View extends BaseView<PersonInfoContract.Presenter> {

        void getPersonInfoSucess(UserBean userBean);

        void startWaiting();

        void endWaiting();

        void showWaring(String msg);

        void updatePersonInfoSucess(String msg);

        void updatePersonInfoFail(String msg);
    }
}
