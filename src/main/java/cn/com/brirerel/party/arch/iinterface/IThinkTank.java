/*
 * Declares listing think tanks with QThinkTank, fetching a detail with QThinkTankDetail, and
 * showWaring taking a string.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QThinkTank;
import cn.com.brirerel.party.arch.bean.QThinkTankDetail;

public interface IThinkTank {
    void showWaring(String string);
    void getThinkTanks(QThinkTank thinkTank);
    void getThinkTankDetail(QThinkTankDetail thinkTankDetail);
}
