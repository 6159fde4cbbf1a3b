/*
 * Declares organisation and user management calls: an argument-free organizeLoad, user loads,
 * department user list and info lookups through their beans, a permission check keyed by an org id
 * string, and showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QBranchUserLoad;
import cn.com.brirerel.party.arch.bean.QDeptUserInfo;
import cn.com.brirerel.party.arch.bean.QDeptUserList;
import cn.com.brirerel.party.arch.bean.QUserLoad;

public interface ManagerHolderModelInterface{
    void organizeLoad();
    void showWaring(String string);
    void userLoad(QBranchUserLoad params);
    void getDeptUserList(QDeptUserList params);
    void getDeptUserInfo(QDeptUserInfo params);
    void validateLookPermission(String putOrgId);
    /**
     * Takes QUserLoad, while userLoad takes the separate QBranchUserLoad type.
     */
    void userLoadUpdate(QUserLoad params);
}
