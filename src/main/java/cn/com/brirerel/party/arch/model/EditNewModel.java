/*
 * Sends news uploads, news detail fetches and flow cancellations through HttpUtil and reports each
 * outcome to an EditNewsPresenter held from construction. Success payloads are cast to the type
 * each presenter method expects, and every failure is routed to showWaring. Only cancelFlow
 * registers a call tag with the presenter; uploadNews and getDetail issue their request without
 * recording one.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QNews;
import cn.com.brirerel.party.arch.iinterface.IEditNews;
import cn.com.brirerel.party.arch.presenter.EditNewsPresenter;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class EditNewModel implements IEditNews {
    /**
     * When null, every callback below skips delivery and results are dropped.
     */
    private EditNewsPresenter mEditNewsPresenter;

    public EditNewModel(EditNewsPresenter mEditNewsPresenter) {
        this.mEditNewsPresenter = mEditNewsPresenter;
    }

    @Override
    public void uploadNews(QNews qNews) {
        HttpUtil.uploadNews(qNews, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object obj) {
                if (mEditNewsPresenter != null) {
                    // Casts the payload to String; a different payload type raises
                    // ClassCastException.
                    mEditNewsPresenter.setUploadNewsResult((String)obj);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (mEditNewsPresenter != null) {
                    mEditNewsPresenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void getDetail(String token) {
        // The token is the only input for the detail request, and the untyped result is cast to
        // NewsBean on success.
        HttpUtil.getNewsDetail(token, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object obj) {
                if (mEditNewsPresenter != null) {
                    mEditNewsPresenter.getDetailSuccess((NewsBean)obj);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (mEditNewsPresenter != null) {
                    mEditNewsPresenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void cancelFlow(QCancelFlow qCancelFlow) {
        // Unlike the two requests above, this one keeps the tag HttpUtil returns and passes it to
        // the presenter once the call is issued.
        String callTag = HttpUtil.cancelFlow(qCancelFlow, new CommonInterfaceable() {
            @Override
            public void callbackFailed(String msg) {
                if (mEditNewsPresenter != null) {
                    mEditNewsPresenter.showWaring(msg);
                }
            }

            @Override
            public void callbackSuccessed(Object obj) {
                if (mEditNewsPresenter != null) {
                    mEditNewsPresenter.setCancelFlowResult((String) obj);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (mEditNewsPresenter != null) {
            mEditNewsPresenter.setRequestTag(callTag);
        }
    }
}
