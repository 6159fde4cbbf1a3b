/*
 * Answers activity-detail requests locally by handing the presenter a freshly built, default
 * detail bean, and forwards warning text to the same presenter.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.contract.ActivitiesDetailContract;
import cn.com.brirerel.party.arch.iinterface.ActivitiesDetailInterface;

public class ActivitiesDetailLocalModel implements ActivitiesDetailInterface {

    /**
     * May be null; every method checks it, so a missing presenter makes calls silent instead of
     * throwing.
     */
    ActivitiesDetailContract.Presenter presenter;

    public ActivitiesDetailLocalModel(ActivitiesDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The meeting id is not read, so every call yields a new ActivitiesDetailBean with whatever
     * defaults its constructor sets.
     */
    @Override
    public void activitiesDetailLoad(String mtngUuid) {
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
