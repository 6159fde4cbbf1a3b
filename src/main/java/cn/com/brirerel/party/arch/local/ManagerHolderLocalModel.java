/*
 * Local model for organisation and member management. Only organizeLoad and showWaring reach the
 * presenter. The department, user and permission methods have empty bodies, so a presenter driving
 * them gets no callback from this model.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.OrganizeBean;
import cn.com.brirerel.party.arch.bean.QBranchUserLoad;
import cn.com.brirerel.party.arch.bean.QDeptUserInfo;
import cn.com.brirerel.party.arch.bean.QDeptUserList;
import cn.com.brirerel.party.arch.bean.QUserLoad;
import cn.com.brirerel.party.arch.contract.ManagerHolderContract;
import cn.com.brirerel.party.arch.iinterface.ManagerHolderModelInterface;

import java.util.ArrayList;

public class ManagerHolderLocalModel implements ManagerHolderModelInterface {

    ManagerHolderContract.Presenter presenter;

    public ManagerHolderLocalModel(ManagerHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Delivers a fresh, empty OrganizeBean list, so the presenter sees zero organisations on every
     * call.
     */
    @Override
    public void organizeLoad() {
        // A new list per call means the presenter never shares a list with an earlier load.
        ArrayList<OrganizeBean> test = new ArrayList<>();
        if (presenter != null) {
            presenter.setOrganizeDatas(test);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }

    /**
     * This method and the four below it ignore their argument and return without any presenter
     * call.
     */
    @Override
    public void getDeptUserInfo(QDeptUserInfo qdui) {

    }

    @Override
    public void getDeptUserList(QDeptUserList qdul) {

    }

    @Override
    public void userLoad(QBranchUserLoad qbul) {

    }

    @Override
    public void userLoadUpdate(QUserLoad qUserLoad) {

    }

    @Override
    public void validateLookPermission(String deptId) {

    }
}
