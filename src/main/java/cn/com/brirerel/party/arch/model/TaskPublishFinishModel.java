/*
 * Queries the finished-task data for a task publication as a TaskPublishFinishPark and hands it to
 * the presenter; errors go to showWaring. The request tag from HttpUtil reaches the presenter
 * after the call has started, and a null-presenter check guards every hand-off.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QTaskPublishFinish;
import cn.com.brirerel.party.arch.bean.TaskPublishFinishPark;
import cn.com.brirerel.party.arch.contract.TaskPublishFinishContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class TaskPublishFinishModel {

    private TaskPublishFinishContract.Presenter mPresenter;

    public TaskPublishFinishModel(TaskPublishFinishContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getTaskPublishFinish(QTaskPublishFinish qTaskPublishFinish) {

        // The generic parameter fixes the result type, so the presenter receives the
        // TaskPublishFinishPark directly.
        String tag = HttpUtil.getTaskPublishFinish(qTaskPublishFinish, new CommonInterfaceable<TaskPublishFinishPark>() {
            @Override
            public void callbackSuccessed(TaskPublishFinishPark taskPublishFinishPark) {

                if (mPresenter != null) {
                    mPresenter.getTaskPublishFinishSuccess(taskPublishFinishPark);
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
