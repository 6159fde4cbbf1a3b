/*
 * Sends a task-publish form, built from the same QTaskPublishCreate, either as a new record or as
 * an edit. The two methods differ only in the HttpUtil call they use. Both report success through
 * createTaskPublishSuccess with the server's String and failures through showWaring, then pass the
 * request tag to setRequestTag after starting the call. Nothing is forwarded when the presenter is
 * null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QTaskPublishCreate;
import cn.com.brirerel.party.arch.contract.TaskPublishCreateContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class TaskPublishCreateModel {

    private TaskPublishCreateContract.Presenter mPresenter;

    public TaskPublishCreateModel(TaskPublishCreateContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void getTaskPublishCreate(QTaskPublishCreate qTaskPublishCreate) {

        // This is the create path; the String from the server is passed to the presenter
        // unchanged.
        String tag = HttpUtil.createTaskPublish(qTaskPublishCreate, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String s) {

                if (mPresenter != null) {
                    mPresenter.createTaskPublishSuccess(s);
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
     * The edit path calls editTaskPublish but uses the same success method as creation, so the
     * presenter cannot tell from the callback which of the two requests finished.
     */
    public void getTaskPublishEdit(QTaskPublishCreate qTaskPublishCreate) {

        String tag = HttpUtil.editTaskPublish(qTaskPublishCreate, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String s) {

                if (mPresenter != null) {
                    mPresenter.createTaskPublishSuccess(s);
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
