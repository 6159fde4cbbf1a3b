/*
 * Couples an abstract presenter on MBasePresenter with a view on MBaseView for the thought-report
 * list. The presenter loads through a QThinkReport and deletes through a QDelThinkReport. Each has
 * a success method matching a view method in name and parameter.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QDelThinkReport;
import cn.com.brirerel.party.arch.bean.QThinkReport;
import cn.com.brirerel.party.arch.bean.ThinkReportPark;

/**
 * 思想汇报 接口
 */
public class ThinkReportContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void getThinkReport(QThinkReport q);

        public abstract void getThinkReportSuccess(ThinkReportPark bean);

        public abstract void deleteThinkReport(QDelThinkReport q);

        /**
         * The deletion outcome is a String, the same type as the view's deleteThinkReportSuccess
         * parameter.
         */
        public abstract void deleteThinkReportSuccess(String result);
    }

    public interface View extends MBaseView {
        void getThinkReportSuccess(ThinkReportPark bean);

        void deleteThinkReportSuccess(String result);
    }
}
