/*
 * Couples an abstract presenter on MBasePresenter with a view on MBaseView for loading one thought
 * report's detail through a QThinkReportDetail.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QThinkReportDetail;
import cn.com.brirerel.party.arch.bean.ThinkReportDetail;

/**
 * 思想汇报 接口
 */
public class ThinkReportDetailContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void getThinkReportDetail(QThinkReportDetail q);

        /**
         * Identical in name and parameter to the view method, so the ThinkReportDetail can be
         * forwarded as is.
         */
        public abstract void getThinkReportDetailSuccess(ThinkReportDetail bean);
    }

    public interface View extends MBaseView {
        void getThinkReportDetailSuccess(ThinkReportDetail bean);
    }
}
