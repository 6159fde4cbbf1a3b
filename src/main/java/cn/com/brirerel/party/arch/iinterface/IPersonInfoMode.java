/*
 * Declares getting and updating person info, both taking the same QPersonInfo bean type.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QPersonInfo;

public interface IPersonInfoMode{
    void getPersonInfo(QPersonInfo bean);
    void updatePersonInfo(QPersonInfo bean);
}
