/*
 * Pairs the About screen's presenter and view: the activity calls ready(), and the presenter
 * replies with loadDataFinished or loadDataFailed.
 */
package cn.com.brirerel.party.arch.about;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.RegulationProjectItemBean;

import java.util.List;

public class AboutContract {
    public interface Presenter extends BasePresenter {
        void ready();
    }

    public interface View extends BaseView<Presenter> {
        void loadDataFailed(String msg);

        void loadDataFinished(List<RegulationProjectItemBean> list);
    }
}
