/*
 * Requests one superior-file detail record over HTTP and forwards it to the presenter: a
 * SuperiorFilesDetail on success, or a message to showWaring on failure. The request tag from
 * HttpUtil is handed to the presenter right after the request starts, and each presenter call is
 * skipped if the presenter is null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QSuperiorFilesDetail;
import cn.com.brirerel.party.arch.bean.SuperiorFilesDetail;
import cn.com.brirerel.party.arch.contract.SuperiorFilesDetailContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class SuperiorFilesDetailModel {

    private SuperiorFilesDetailContract.Presenter mPresenter;

    public SuperiorFilesDetailModel(SuperiorFilesDetailContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getSuperiorFilesDetail(QSuperiorFilesDetail qSuperiorFilesDetail) {

        // The callback is typed, so the parsed detail reaches the presenter without a cast.
        String tag = HttpUtil.getSuperiorFilesDetail(qSuperiorFilesDetail, new CommonInterfaceable<SuperiorFilesDetail>() {
            @Override
            public void callbackSuccessed(SuperiorFilesDetail superiorFilesDetail) {

                if (mPresenter != null) {
                    mPresenter.getSuperiorFilesDeatilSuccess(superiorFilesDetail);
                }
            }

            @Override
            public void callbackFailed(String s) {

                if (mPresenter != null) {
                    mPresenter.showWaring(s);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (null != mPresenter) mPresenter.setRequestTag(tag);
    }
}
