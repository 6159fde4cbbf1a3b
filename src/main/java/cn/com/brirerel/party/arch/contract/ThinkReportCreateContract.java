/*
 * Couples an abstract presenter on MBasePresenter with a view on MBaseView for creating a thought
 * report from a QThinkReportCreate. The String result is mirrored to the view.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QThinkReportCreate;

/**
 * 思想汇报，新建，编辑 接口
 */
public class ThinkReportCreateContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void createThinkReport(QThinkReportCreate q);

        public abstract void createThinkReportSuccess(String success);
    }

    public interface View extends MBaseView {
        void createThinkReportSuccess(String success);
    }
}
