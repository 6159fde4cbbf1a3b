/*
 * Declares presenter and view interfaces for loading organizations, branch users and department
 * user info, and for a look-permission check. Presenter set methods take each result and match a
 * view callback: setOrganizeDatas goes with onOrganizeLoadFinished, setUserDatas with
 * onUserLoadFinished, and setDeptUserInfo with onGetDeptUserInfoFinished.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.DeptUserInfo;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.QBranchUserLoad;
import cn.com.brirerel.party.arch.bean.QDeptUserInfo;
import cn.com.brirerel.party.arch.bean.QDeptUserList;
import cn.com.brirerel.party.arch.bean.QUserLoad;
import cn.com.brirerel.party.arch.bean.ValidateResultBean;

import java.util.List;

public class ManagerHolderContract {

    public interface Presenter extends BasePresenter {

        void setOrganizeDatas(List<OrganizeBean> organizeBeans);

        void organizeLoad();

        void userLoad(QBranchUserLoad qBranchUserLoad);

        /**
         * Takes a QUserLoad rather than the QBranchUserLoad of userLoad. setUserDatas is the only
         * presenter method here that takes a ManBeanPark, so user data from either load has that
         * one result path.
         */
        void userLoadUpdate(QUserLoad qUserLoad);

        void setUserDatas(ManBeanPark datas);

        void showWaring(String msg);

        void getDeptUserInfo(QDeptUserInfo qDeptUserInfo);

        void setDeptUserInfo(DeptUserInfo deptUserInfo);

        void getDeptUserList(QDeptUserList qDeptUserList);

        /**
         * The profile is passed as a plain String. The ValidateResultBean answer uses the same
         * method name, setValidateResult, on both the presenter and the view.
         */
        void validateLookPermission(String userProfile);

        void setValidateResult(ValidateResultBean validateResultBean);
    }

    public interface View extends BaseView<Presenter> {

        void onOrganizeLoadFinished(List<OrganizeBean> organizeBeans);

        void startWaiting();

        void endWaiting();

        void onUserLoadFinished(ManBeanPark manBeanPark);

        void showWaring(String msg);

        void onGetDeptUserInfoFinished(DeptUserInfo deptUserInfo);

        void setValidateResult(ValidateResultBean validateResultBean);
    }
}
