/*
 * Fetches one task-publish detail record for a QTaskPublishDetail query and gives the
 * TaskPublishDetail to the presenter, or the failure message to showWaring. After the request is
 * issued, the HttpUtil tag is stored on the presenter; when the presenter is null, the response
 * and the tag are ignored.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QTaskPublishDetail;
import cn.com.brirerel.party.arch.bean.TaskPublishDetail;
import cn.com.brirerel.party.arch.contract.TaskPublishDetailContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class TaskPublishDetailModel {

    private TaskPublishDetailContract.Presenter mPresenter;

    public TaskPublishDetailModel(TaskPublishDetailContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getTaskPublishDetail(QTaskPublishDetail qTaskPublishDetail) {

        // The callback is typed, so the parsed TaskPublishDetail is forwarded as it is, without a
        // cast.
        String tag = HttpUtil.getTaskPublishDetail(qTaskPublishDetail, new CommonInterfaceable<TaskPublishDetail>() {
            @Override
            public void callbackSuccessed(TaskPublishDetail taskPublishDetail) {

                if (mPresenter != null) {
                    mPresenter.getTaskPublishDetailSuccess(taskPublishDetail);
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
