package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.ApproveDetialBean;

public class ApproveDetailContract {
    public interface View extends BaseView<Presenter> {
        //开始等待
        void startWaiting();

        //结束等待效果
        void endWaiting();

        //提示动态加载的参数有误
        void showWaring(String msg);

        //具体审核日程内容结果
        void onApproveDetialFinished(ApproveDetialBean info);
    }

    public interface Presenter extends BasePresenter {
        /**
         * 加载具体审核日程内容
         *
         * @param todoSn 日程编号
         */
        void approveDetialLoad(String todoSn);

        //提示数据有误
        void showWaring(String msg);

        //传递具体审核日程内容至View层
        void setApproveDetial(ApproveDetialBean info);


    }
}
