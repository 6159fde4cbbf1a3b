/*
 * Creates or edits a published task. Both entry points run the same input check, show waiting and
 * pass the request to a TaskPublishCreateModel, which replies through createTaskPublishSuccess or
 * showWaring. Create and edit differ only in the model method they call. Warnings from the check
 * go straight to the view, while model warnings first end waiting.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.QTaskPublishCreate;
import cn.com.brirerel.party.arch.contract.TaskPublishCreateContract;
import cn.com.brirerel.party.arch.model.TaskPublishCreateModel;

import java.util.ArrayList;

public class TaskPublishCreatePresenter extends TaskPublishCreateContract.Presenter{

    private TaskPublishCreateContract.View mView;

    private TaskPublishCreateModel mModel;

    public TaskPublishCreatePresenter(@NonNull TaskPublishCreateContract.View mView) {
        this.mView = mView;
        mModel = new TaskPublishCreateModel(this);
    }

    @Override
    public void createTaskPublish(QTaskPublishCreate qTaskPublishCreate) {

        // Invalid input has already shown its warning in chechIsEmpty, so the request stops before
        // waiting starts.
        if(chechIsEmpty(qTaskPublishCreate))
            return;
        if(null != mView){
            mView.startWaiting();
        }
        if(null != mModel){
            mModel.getTaskPublishCreate(qTaskPublishCreate);
        }

    }

    @Override
    public void editTaskPublish(QTaskPublishCreate qTaskPublishCreate) {
        // Uses the same check as create, so an edit must carry the same four fields.
        if(chechIsEmpty(qTaskPublishCreate))
            return;
        if(null != mView){
            mView.startWaiting();
        }
        if(null != mModel){
            mModel.getTaskPublishEdit(qTaskPublishCreate);
        }
    }

    /**
     * 用户输入校验
     */
    private boolean chechIsEmpty(QTaskPublishCreate qTaskPublishCreate) {

        // The request and its attach list must be non-null, because these getters and the size
        // call run without guards.
        String mtngTopic = qTaskPublishCreate.getMtngTopic();
        String endTime = qTaskPublishCreate.getEndTime();
        ArrayList<String> attachList = qTaskPublishCreate.getAttachList();
        String mtngCntn = qTaskPublishCreate.getMtngCntn();

        // Checks run in a fixed order and only the first failure is reported. For example, a
        // request with a topic but no end time warns about the end time and never looks at the
        // attach list.
        if(TextUtils.isEmpty(mtngTopic)){
            // Warnings go straight to the view, skipping endWaiting, since no waiting has started
            // yet.
            mView.showWaring("请输入任务名称");
            return true;
        }
        if(TextUtils.isEmpty(endTime)){

            mView.showWaring("请设置截止时间");
            return true;
        }
        // An empty attach list fails. Only the list's size is checked, not its entries.
        if(attachList.size() == 0){
            mView.showWaring("请指派接受任务的下级");
            return true;
        }
        if(TextUtils.isEmpty(mtngCntn)){

            mView.showWaring("请输入任务说明");
            return true;
        }
        // All four fields are present, so the caller goes on to send the request.
        return false;
    }

    @Override
    public void createTaskPublishSuccess(String str) {
        // Results after onDestroy are dropped.
        if(null != mView){
            mView.endWaiting();
            mView.createTaskPublishSuccess(str);
        }
    }

    @Override
    public void showWaring(String str) {
        if(null != mView){
            mView.endWaiting();
            mView.showWaring(str);
        }
    }

    @Override
    protected void onDestroy() {
        mModel = null;
        mView = null;
    }
}
