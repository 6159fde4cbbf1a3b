/*
 * Loads the superior-files list as a SuperiorFilesPark through HttpUtil and reports it to the
 * presenter, routing failures to showWaring. The returned request tag goes to setRequestTag once
 * the call has been issued, and a null presenter silently drops the results and the tag.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QSuperiorFiles;
import cn.com.brirerel.party.arch.bean.SuperiorFilesPark;
import cn.com.brirerel.party.arch.contract.SuperiorFilesContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class SuperiorFilesModel {

    private SuperiorFilesContract.Presenter mPresenter;

    public SuperiorFilesModel(SuperiorFilesContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getSuperiorFiles(QSuperiorFiles qSuperiorFiles) {

        // The callback is typed, so the SuperiorFilesPark reaches the presenter without a cast.
        String tag = HttpUtil.getSuperiorFiles(qSuperiorFiles, new CommonInterfaceable<SuperiorFilesPark>() {
            @Override
            public void callbackSuccessed(SuperiorFilesPark o) {

                if (mPresenter != null) {
                    mPresenter.getSuperiorFilesSuccess(o);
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
