/*
 * Declares the view and presenter for loading pending schedule items by keyword and page, passed
 * on as a List of BlackLogTypeBean.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.BlackLogTypeBean;

import java.util.List;

public class BlackLogTypeHolderContract {
    public interface View extends BaseView<Presenter> {
        //开始等待
        void startWaiting();

        //结束等待效果
        void endWaiting();

        //提示动态加载的参数有误
        void showWaring(String msg);

        //日程获取完成
        void onTodoLoadFinished(List<BlackLogTypeBean> data);
    }

    /**
     * Unlike the paged park types elsewhere, results come back as a bare List, so no total count
     * or page count travels with them.
     */
    public interface Presenter extends BasePresenter {
        //获取待处理日程
        void todoLoad(String searchFor, int currPage, int pageSize);

        //提示数据有误
        void showWaring(String msg);

        //传递待处理日程至View层
        void setTodoDatas(List<BlackLogTypeBean> data);
    }
}
