/*
 * Declares the activity operations an implementer must supply: loading from a QActivityList,
 * fetching a detail by string, and publishing, updating or deleting through request beans, plus
 * showWaring. Every method returns void, so no result comes back through a return value.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QActivity;
import cn.com.brirerel.party.arch.bean.QActivityComm;
import cn.com.brirerel.party.arch.bean.QActivityList;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;

public interface ActivitiesHolderModelInterface{
    void activitiesLoad(QActivityList value);
    /**
     * Two delete paths exist: this one takes a plain string, while deleteActivity takes a
     * QActivityComm bean.
     */
    void activitiesDelete(String value);
    void showWaring(String message);
    void getActivitiesDetail(String value);
    void publishActivity(QActivity params);
    void updateActivity(QActivityUpdate params);
    void deleteActivity(QActivityComm params);
}
