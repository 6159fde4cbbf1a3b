/*
 * Creates a thought report. The title, content and write time are checked in that order, and the
 * first empty one gets a warning. Only a complete request shows waiting and goes to a
 * ThinkReportCreateModel, which replies through createThinkReportSuccess or showWaring. No
 * lifecycle state is checked.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.QThinkReportCreate;
import cn.com.brirerel.party.arch.contract.ThinkReportCreateContract;
import cn.com.brirerel.party.arch.model.ThinkReportCreateModel;

public class ThinkReportCreatePresenter extends ThinkReportCreateContract.Presenter{

    private ThinkReportCreateContract.View mView;

    private ThinkReportCreateModel mModel;

    public ThinkReportCreatePresenter(@NonNull ThinkReportCreateContract.View mView) {
        this.mView = mView;
        mModel = new ThinkReportCreateModel(this);
    }

    @Override
    public void createThinkReport(QThinkReportCreate qThinkReportCreate) {

        // The request must be non-null, because its getters are called without a check.
        String title = qThinkReportCreate.getTitle();
        String content = qThinkReportCreate.getContent();
        String writeTime = qThinkReportCreate.getWriteTime();

        if (TextUtils.isEmpty(title)) {
            // Goes straight to the view without the null check and endWaiting, since no waiting
            // has started yet.
            mView.showWaring("请输入汇报标题");
            return;
        }

        // Only reached when a title is present, so a request missing both title and content warns
        // about the title alone.
        if (TextUtils.isEmpty(content)) {
            mView.showWaring("请输入汇报内容");
            return;
        }

        if (TextUtils.isEmpty(writeTime)) {
            mView.showWaring("请设置汇报时间");
            return;
        }

        // All three fields are present at this point.
        if(null != mView){
            mView.startWaiting();
        }
        if(null != mModel){
            mModel.getThinkReportCreate(qThinkReportCreate);
        }

    }

    @Override
    public void createThinkReportSuccess(String str) {

        // Results after onDestroy are dropped.
        if(null != mView){
            mView.endWaiting();
            mView.createThinkReportSuccess(str);
        }
    }

    @Override
    public void showWaring(String str) {

        // Ends waiting before the warning, so a failed create does not leave the view waiting.
        if(null != mView){
            mView.endWaiting();
            mView.showWaring(str);
        }
    }

    @Override
    protected void onDestroy() {
        // Later replies hit the null checks and are dropped.
        mModel = null;
        mView = null;
    }
}
