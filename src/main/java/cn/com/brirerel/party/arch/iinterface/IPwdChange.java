/*
 * Declares one method, changePwd, taking a QPwdChange bean and returning void.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QPwdChange;

public interface IPwdChange{
    void changePwd(QPwdChange bean);
}
