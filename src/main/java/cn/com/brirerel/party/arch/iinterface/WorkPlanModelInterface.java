/*
 * Declares work plan loads, a list from QWorkPlanList and a detail from QWorkPlan, reading
 * reminders with QRemindGet and uploading them with QRemindUpload, plus showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QRemindGet;
import cn.com.brirerel.party.arch.bean.QRemindUpload;
import cn.com.brirerel.party.arch.bean.QWorkPlan;
import cn.com.brirerel.party.arch.bean.QWorkPlanList;

public interface WorkPlanModelInterface{
    void loadWorkPlanData(QWorkPlanList obj);
    void loadWorkPlanDetailData(QWorkPlan param);

    void loadWorkPlanRemind(QRemindGet params);

    void showWaring(String message);

    void uploadWorkPlanRemind(QRemindUpload param);
}
