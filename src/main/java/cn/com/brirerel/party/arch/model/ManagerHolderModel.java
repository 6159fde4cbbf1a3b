/*
 * Serves the organization-management screen by issuing one HttpUtil request per method for
 * departments, department users, user details or a permission check. Each request hands its typed
 * result or error message to the ManagerHolderContract presenter. Every request method also passes
 * the String tag returned by HttpUtil to presenter.setRequestTag. Three requests (the department
 * user list, the branch user load and the user load update) all deliver a ManBeanPark to the same
 * setUserDatas method, so the presenter cannot tell from that call which request produced the
 * data.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.DeptUserInfo;
import cn.com.brirerel.party.arch.bean.ManBeanPark;
import cn.com.brirerel.party.arch.bean.QBranchUserLoad;
import cn.com.brirerel.party.arch.bean.QDept;
import cn.com.brirerel.party.arch.bean.QDeptUserInfo;
import cn.com.brirerel.party.arch.bean.QDeptUserList;
import cn.com.brirerel.party.arch.bean.QUserLoad;
import cn.com.brirerel.party.arch.bean.ValidateResultBean;
import cn.com.brirerel.party.arch.contract.ManagerHolderContract;
import cn.com.brirerel.party.arch.iinterface.ManagerHolderModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import java.util.List;

public class ManagerHolderModel implements ManagerHolderModelInterface {

    /**
     * Package-private and not final; every callback and every tag hand-off re-checks it for null.
     */
    ManagerHolderContract.Presenter presenter;


    public ManagerHolderModel(ManagerHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void organizeLoad(){

        // Unlike the other requests, the department query is built here from the stored token, so
        // callers pass nothing.
        String token = ToolsUtil.readToken();
        QDept qDept = new QDept.Builder().withToken(token).build();
        // The returned tag is handed to the presenter only after HttpUtil's method returns, so a
        // callback run before that return would reach the presenter ahead of the tag.
        String tag = HttpUtil.getSysDeptList(qDept, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter!=null){
                    List organizes = (List) o;
                    presenter.setOrganizeDatas(organizes);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter!=null){
                    presenter.showWaring(msg);
                }
            }
        });
        // Same null guard as in the callbacks: without a presenter the tag is discarded.
        if (presenter!=null){
            presenter.setRequestTag(tag);
        }
    }

    @Override
    public void getDeptUserList(QDeptUserList qDeptUserList) {
        String tag = HttpUtil.getDeptUserList(qDeptUserList, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter!=null){
                    // The raw callback needs a cast; a payload that is not a ManBeanPark throws
                    // ClassCastException here.
                    ManBeanPark manBeanPark = (ManBeanPark) o;
                    presenter.setUserDatas(manBeanPark);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter !=null){
                    presenter.showWaring(msg);
                }
            }
        });
        if (presenter!=null){
            presenter.setRequestTag(tag);
        }
    }

    @Override
    public void userLoadUpdate(QUserLoad qUserLoad) {
        // The typed callback receives a ManBeanPark directly, so no cast is needed, unlike
        // getDeptUserList and userLoad.
        String tag = HttpUtil.userLoadUpdate(qUserLoad, new CommonInterfaceable<ManBeanPark>() {
            @Override
            public void callbackSuccessed(ManBeanPark o) {
                if (presenter!=null){
                    ManBeanPark manBeanPark = o;
                    presenter.setUserDatas(manBeanPark);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter != null){
                    presenter.showWaring(msg);
                }
            }
        });
        if (presenter!=null){
            presenter.setRequestTag(tag);
        }
    }

    @Override
    public void getDeptUserInfo(QDeptUserInfo qDeptUserInfo) {
        // Per-user detail goes to its own presenter method, setDeptUserInfo, rather than to
        // setUserDatas.
        String tag = HttpUtil.getDeptUserInfo(qDeptUserInfo, new CommonInterfaceable<DeptUserInfo>() {
            @Override
            public void callbackSuccessed(DeptUserInfo o) {
                if (presenter!=null){
                    DeptUserInfo deptUserInfo = o;
                    presenter.setDeptUserInfo(deptUserInfo);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter!=null){
                    presenter.showWaring(msg);
                }
            }
        });
        if (presenter!=null){
            presenter.setRequestTag(tag);
        }
    }

    @Override
    public void userLoad(QBranchUserLoad qBranchUserLoad) {
        // Loads users for a branch query through getSysUserList; its result feeds the same
        // setUserDatas as the department list and update calls.
        String tag = HttpUtil.getSysUserList(qBranchUserLoad, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter!=null){
                    ManBeanPark manBeanPark = (ManBeanPark) o;
                    presenter.setUserDatas(manBeanPark);
                }
            }

            @Override
            public void reVerified() {

            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter!=null){
                    presenter.showWaring(msg);
                }
            }
        });
        if (presenter!=null){
            presenter.setRequestTag(tag);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter !=null){
            presenter.showWaring(msg);
        }
    }

    @Override public void validateLookPermission(String permissionCode) {
        // The permission code is sent as given, and the outcome arrives as a ValidateResultBean
        // through setValidateResult.
        final String tag = HttpUtil.validateLookPermission(permissionCode, new CommonInterfaceable() {
            @Override public void callbackSuccessed(Object result) {
                if (presenter !=null){
                    // The cast throws ClassCastException if the payload is not a
                    // ValidateResultBean.
                    presenter.setValidateResult((ValidateResultBean) result);
                }
            }

            @Override public void callbackFailed(String msg) {
                if (presenter !=null){
                    presenter.showWaring(msg);
                }
            }

            @Override public void reVerified() {
            }
        });

        if (presenter != null){
            presenter.setRequestTag(tag);
        }
    }

}
