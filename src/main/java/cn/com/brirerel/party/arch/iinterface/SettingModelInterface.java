/*
 * Declares settings-side loads: an argument-free getUserInfo, plus history, report and
 * meeting-with-user queries through their beans, and showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QHistory;
import cn.com.brirerel.party.arch.bean.QMeetingWithUser;
import cn.com.brirerel.party.arch.bean.QReport;
import cn.com.brirerel.party.arch.bean.QToken;

public interface SettingModelInterface {
    /**
     * Takes the same QToken type that LoginModelInterface.loadEnterpriseList takes.
     */
    void getConfig(QToken token);
    void getUserInfo();
    void getUserHistory(QHistory params);
    void showWaring(String message);
    void getUserReport(QReport params);
    void getMeetingWithUser(QMeetingWithUser params);
}
