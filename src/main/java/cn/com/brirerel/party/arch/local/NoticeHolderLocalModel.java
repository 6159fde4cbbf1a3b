/*
 * Supplies notice pages locally by wrapping an empty notice list in a NoticeBeanPark with a fixed
 * total, then passing it to the presenter. Warnings go to the same presenter.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.NoticeBean;
import cn.com.brirerel.party.arch.bean.NoticeBeanPark;
import cn.com.brirerel.party.arch.contract.NoticeHolderContract;
import cn.com.brirerel.party.arch.iinterface.NoticeHolderModelInterface;

import java.util.ArrayList;

public class NoticeHolderLocalModel implements NoticeHolderModelInterface {

    NoticeHolderContract.Presenter presenter;

    public NoticeHolderLocalModel(NoticeHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * organization, page and pageSize are all ignored.
     */
    @Override
    public void getNoticeLists(String organization, int page, int pageSize) {
        ArrayList<NoticeBean> test = new ArrayList<>();
        NoticeBeanPark noticeBeanPark = new NoticeBeanPark();
        noticeBeanPark.list = test;
        // The total reports 100 notices while the list holds 0, so anything paging by totalCount
        // sees more pages available although each load returns none.
        noticeBeanPark.totalCount = 100;
        if (presenter != null) {
            presenter.setNoticeDatas(noticeBeanPark);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
