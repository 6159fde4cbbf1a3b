/*
 * Supplies the recommended-activities list locally. Each load builds a one-item page whose only
 * activity has a fixed topic, sets its total, and hands it to the presenter, which also receives
 * forwarded warnings.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.ActivitiesBean;
import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;
import cn.com.brirerel.party.arch.contract.TodoActivitiesRecContract;
import cn.com.brirerel.party.arch.iinterface.TodoActivitiesRecInterface;

import java.util.ArrayList;
import java.util.List;

public class TodoActivitiesRecLocalModel implements TodoActivitiesRecInterface {

    TodoActivitiesRecContract.Presenter presenter;

    public TodoActivitiesRecLocalModel(TodoActivitiesRecContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * page and pageSize are ignored, so every page request returns the same single item.
     */
    @Override
    public void activitiesRecLoad(int page, int pageSize) {

        ActivitiesBeanPark activitiesBeanPark = new ActivitiesBeanPark();
        List<ActivitiesBean> test = new ArrayList<>();
        // Only the topic is set through the builder, and the other fields keep whatever the
        // Builder leaves.
        ActivitiesBean demo = new ActivitiesBean.Builder().withMtngTopic("中国共产党第5次党小组会议扩大会议").build();
        test.add(demo);
        activitiesBeanPark.list = test;
        // totalCount is 10 while the list has 1 item, so the count derived from the total and the
        // list size differ by 9.
        activitiesBeanPark.totalCount = 10;
        if (presenter != null) {
            presenter.setActivitesRecDatas(activitiesBeanPark);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
