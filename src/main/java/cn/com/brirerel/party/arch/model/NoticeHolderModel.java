/*
 * Loads one page of notices of a given type through HttpUtil. The NoticeBeanPark goes to the
 * presenter's setNoticeDatas and a failure message goes to showWaring, each only when a presenter
 * is present.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.NoticeBeanPark;
import cn.com.brirerel.party.arch.contract.NoticeHolderContract;
import cn.com.brirerel.party.arch.iinterface.NoticeHolderModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class NoticeHolderModel implements NoticeHolderModelInterface {
    NoticeHolderContract.Presenter presenter;
    public NoticeHolderModel(NoticeHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getNoticeLists(String type, int page, int pagesize) {
        // type, page and pagesize are passed on unchecked, so a null type or a zero or negative
        // page reaches the request as given.
        String requestTag = HttpUtil.getNoticeLists(type, page, pagesize, new CommonInterfaceable<NoticeBeanPark>() {
            @Override
            public void callbackSuccessed(NoticeBeanPark noticeBeanPark) {
                if (presenter != null) {
                    presenter.setNoticeDatas(noticeBeanPark);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        // Any tag, null or empty included, is registered with the presenter.
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }

    }

    @Override
    public void showWaring(String str) {
        if (presenter != null) {
            presenter.showWaring(str);
        }
    }
}
