/*
 * Declares the view and presenter for a keyword search over approval items, returning one page as
 * an ApproveQueryBeanPark passed from setApproveQuerys to onApproveQueryFinished.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.ApproveQueryBeanPark;

public class ApproveQueryHolderContract {
    public interface View extends BaseView<Presenter> {
        //开始等待
        void startWaiting();

        //结束等待效果
        void endWaiting();

        //提示动态加载的参数有误
        void showWaring(String msg);

        //查询审核结果回传
        void onApproveQueryFinished(ApproveQueryBeanPark result);
    }

    /**
     * Paging is chosen by the caller through currPage and pageSize; the returned park is the only
     * place page results come back.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 查询审核日程
         *
         * @param searchFor 关键字
         * @param currPage  打开页码
         * @param pageSize  每页的条目数
         */
        void approveQueryLoad(String searchFor, int currPage, int pageSize);

        //提示数据有误
        void showWaring(String msg);

        //传递查询结果至View层
        void setApproveQuerys(ApproveQueryBeanPark result);

    }
}
