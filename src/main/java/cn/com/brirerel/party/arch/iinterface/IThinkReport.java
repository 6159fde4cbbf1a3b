/*
 * Declares one method, getThinkReport, driven by a QThinkReport bean.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QThinkReport;

public interface IThinkReport {
    void getThinkReport(QThinkReport thinkReport);
}
