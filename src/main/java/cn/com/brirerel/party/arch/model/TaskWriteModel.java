/*
 * Submits a task's status from a QTaskWrite and passes the server's reply to
 * setSubmitTaskStatusResult, or the error to showWaring. The request tag goes to the presenter
 * after the call starts, and a null presenter receives nothing.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QTaskWrite;
import cn.com.brirerel.party.arch.contract.TaskWriteContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class TaskWriteModel {

    private TaskWriteContract.Presenter mPresenter;

    public TaskWriteModel(TaskWriteContract.Presenter mPresenter) {

        this.mPresenter = mPresenter;
    }

    public void submitTaskStatus(QTaskWrite qTaskWrite) {

        // The callback is raw, so the result comes as Object and is cast to String, which throws
        // ClassCastException for any other type.
        String tag = HttpUtil.submitTaskStatus(qTaskWrite, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {

                if (null != mPresenter) mPresenter.setSubmitTaskStatusResult((String) o);
            }

            @Override
            public void callbackFailed(String s) {

                if (null != mPresenter) mPresenter.showWaring(s);
            }

            @Override
            public void reVerified() {

            }
        });
        if (null != mPresenter) mPresenter.setRequestTag(tag);
    }
}
