/*
 * Model behind the activity detail presenter. A detail load answers at once with a newly
 * constructed ActivitiesDetailBean, not a network result, and warnings pass straight through to
 * the presenter when one is set.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.contract.ActivitiesDetailContract;
import cn.com.brirerel.party.arch.iinterface.ActivitiesDetailInterface;

public class ActivitiesDetailModel implements ActivitiesDetailInterface {
    /**
     * May be null; each method checks it first and then does nothing.
     */
    ActivitiesDetailContract.Presenter presenter;

    public ActivitiesDetailModel(ActivitiesDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void activitiesDetailLoad(String id) {
        if (presenter != null) {
            presenter.setMeetingDetail(new ActivitiesDetailBean());
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
