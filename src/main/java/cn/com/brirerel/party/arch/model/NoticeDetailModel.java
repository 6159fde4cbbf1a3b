/*
 * Fetches one notice's detail through HttpUtil for the query it is given and reports the outcome
 * to the presenter. The NoticeDetailBean goes to loadNoticeDetailDataSuccess and a failure message
 * goes to showWaring.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.NoticeDetailBean;
import cn.com.brirerel.party.arch.bean.QNoticeDetail;
import cn.com.brirerel.party.arch.contract.NoticeDetailContract;
import cn.com.brirerel.party.arch.iinterface.NoticeDetailModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class NoticeDetailModel implements NoticeDetailModelInterface {
    private NoticeDetailContract.Presenter mPresenter;

    public NoticeDetailModel(NoticeDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void loadNoticeDetailData(QNoticeDetail notice) {
        String requestTag = HttpUtil.getNoticeDetailData(notice, new CommonInterfaceable<NoticeDetailBean>() {
            @Override
            public void callbackSuccessed(NoticeDetailBean ret) {
                if (mPresenter != null) {
                    mPresenter.loadNoticeDetailDataSuccess(ret);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (mPresenter != null) {
                    mPresenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        // The tag is forwarded without an emptiness check, so a null or empty tag reaches
        // setRequestTag as is, unlike in NewsHolderModel.
        if (mPresenter != null) {
            mPresenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void showWaring(String str) {
        if (mPresenter != null) {
            mPresenter.showWaring(str);
        }
    }
}
