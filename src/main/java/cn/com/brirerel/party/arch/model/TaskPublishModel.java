/*
 * Lists task publications and deletes one, each through HttpUtil with a callback that reports to
 * the TaskPublishContract presenter. Listing delivers a TaskPublishPark to getTaskPublishSuccess,
 * and deleting delivers the server's String to deleteTaskPublishSuccess; both send failures to
 * showWaring. Each method passes its own request tag to setRequestTag after its request starts, so
 * calling both gives the presenter two tags in turn.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QTaskPublish;
import cn.com.brirerel.party.arch.bean.QTaskPublishDelete;
import cn.com.brirerel.party.arch.bean.TaskPublishPark;
import cn.com.brirerel.party.arch.contract.TaskPublishContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class TaskPublishModel {

    private TaskPublishContract.Presenter mPresenter;

    public TaskPublishModel(TaskPublishContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getTaskPublish(QTaskPublish qTaskPublish) {

        String tag = HttpUtil.getTaskPublish(qTaskPublish, new CommonInterfaceable<TaskPublishPark>() {
            @Override
            public void callbackSuccessed(TaskPublishPark taskPublishPark) {

                if (mPresenter != null) {
                    mPresenter.getTaskPublishSuccess(taskPublishPark);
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

    /**
     * Uses its own QTaskPublishDelete query. The result is a String rather than a list, and this
     * method does not run getTaskPublish again afterwards.
     */
    public void deleteTaskPublish(QTaskPublishDelete qTaskPublishDelete) {

        String tag = HttpUtil.deleteTaskPublish(qTaskPublishDelete, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String s) {
                if (mPresenter != null) mPresenter.deleteTaskPublishSuccess(s);
            }

            @Override
            public void callbackFailed(String s) {
                if (mPresenter != null) mPresenter.showWaring(s);
            }

            @Override
            public void reVerified() {

            }
        });
        if (null != mPresenter) mPresenter.setRequestTag(tag);
    }
}
