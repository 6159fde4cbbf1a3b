/*
 * Submits feedback through HttpUtil and reports the result to a FeedbackContract presenter given
 * at construction: a String payload on success, a warning message on failure. The tag HttpUtil
 * returns is registered with the presenter after the call is issued, and every presenter call is
 * skipped when the presenter is null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QFeedback;
import cn.com.brirerel.party.arch.contract.FeedbackContract;
import cn.com.brirerel.party.arch.iinterface.IFeedback;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class FeedbackModel implements IFeedback {
    private FeedbackContract.Presenter mPresenter;

    public FeedbackModel(FeedbackContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void AddFeedback(QFeedback qFeedback) {
        String callTag = HttpUtil.addFeedback(qFeedback, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object obj) {
                if (mPresenter != null) {
                    mPresenter.setAddFeedbackResult((String) obj);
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
        if (mPresenter != null) {
            mPresenter.setRequestTag(callTag);
        }
    }

    @Override
    public void showWaring(String msg) {
        // Forwards a warning raised outside the request path; does nothing when the presenter is
        // null.
        if (mPresenter != null) {
            mPresenter.showWaring(msg);
        }
    }
}
