/*
 * Supplies the conference-record list locally. Each load builds a one-entry page whose record has
 * a fixed name, sets a total, and passes it to the presenter, which also receives forwarded
 * warnings.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.ConferenceRecBean;
import cn.com.brirerel.party.arch.bean.ConferenceRecBeanPark;
import cn.com.brirerel.party.arch.contract.TodoConferenceRecContract;
import cn.com.brirerel.party.arch.iinterface.TodoConferenceRecInterface;

import java.util.ArrayList;
import java.util.List;

public class TodoConferenceRecLocalModel implements TodoConferenceRecInterface {

    TodoConferenceRecContract.Presenter presenter;

    public TodoConferenceRecLocalModel(TodoConferenceRecContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Paging arguments are ignored, so a request for any page gets the same single record.
     */
    @Override
    public void conferenceRecLoad(int page, int pageSize) {
        ConferenceRecBeanPark conferenceRecBeanPark = new ConferenceRecBeanPark();
        List<ConferenceRecBean> test = new ArrayList<>();
        // Only the name is set through the builder, and the other ConferenceRecBean fields keep
        // the builder's defaults.
        ConferenceRecBean demo = new ConferenceRecBean.Builder().withName("中国共产党第5次党小组会议扩大会议").build();
        test.add(demo);
        conferenceRecBeanPark.list = test;
        // totalCount reports 10 while the list carries 1, so counts taken from the total and from
        // the list size differ by 9.
        conferenceRecBeanPark.totalCount = 10;
        if (presenter != null) {
            presenter.setConferenceRecDatas(conferenceRecBeanPark);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
