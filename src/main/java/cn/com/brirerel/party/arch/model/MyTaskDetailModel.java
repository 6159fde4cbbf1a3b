/*
 * Fetches one task's detail through HttpUtil and reports either the MyTaskDetail or the failure
 * message to its presenter, then hands the request tag to the presenter.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.MyTaskDetail;
import cn.com.brirerel.party.arch.bean.QMyTaskDetail;
import cn.com.brirerel.party.arch.contract.MyTaskDetailContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class MyTaskDetailModel {

  private MyTaskDetailContract.Presenter mPresenter;

  public MyTaskDetailModel(MyTaskDetailContract.Presenter presenter) {
    this.mPresenter = presenter;
  }

  public void getMyTaskDetail(QMyTaskDetail qMyTaskDetail) {
    // The typed callback delivers a MyTaskDetail without a cast; the tag is recorded only after
    // this call returns, and only if a presenter is attached.
    String tag = HttpUtil.getMyTaskDetail(qMyTaskDetail, new CommonInterfaceable<MyTaskDetail>() {
      @Override public void callbackSuccessed(MyTaskDetail myTaskDetail) {
        if (mPresenter != null) {
          mPresenter.getMyTaskDetailSuccess(myTaskDetail);
        }
      }

      @Override public void reVerified() {

      }

      @Override public void callbackFailed(String msg) {
        if (mPresenter != null) {
          mPresenter.showWaring(msg);
        }
      }
    });

    if (mPresenter != null) {
      mPresenter.setRequestTag(tag);
    }
  }
}
