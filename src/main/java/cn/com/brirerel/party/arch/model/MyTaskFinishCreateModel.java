/*
 * Submits a task-completion record either as a new entry or as an edit, using the same
 * QMyTaskFinishCreate query for both. Each path reports success as a String, sends failure to
 * showWaring, and records the request tag on the presenter after the call returns.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QMyTaskFinishCreate;
import cn.com.brirerel.party.arch.contract.MyTaskFinishCreateContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class MyTaskFinishCreateModel {

  private MyTaskFinishCreateContract.Presenter mPresenter;

  public MyTaskFinishCreateModel(MyTaskFinishCreateContract.Presenter presenter) {
    this.mPresenter = presenter;
  }

  public void getMyTaskFinishCreate(QMyTaskFinishCreate qMyTaskFinishCreate) {
    // Creation goes through HttpUtil.createMyTaskFinish; its String result is forwarded unchanged.
    String tag = HttpUtil.createMyTaskFinish(qMyTaskFinishCreate, new CommonInterfaceable<String>() {
      @Override public void callbackSuccessed(String s) {
        if (mPresenter != null) {
          mPresenter.createMyTaskFinishSuccess(s);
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

  /**
   * Edit calls a different HttpUtil method but reports through createMyTaskFinishSuccess, the same
   * method as creation, so the presenter cannot tell the two apart from that call.
   */
  public void getMyTaskFinishEdit(QMyTaskFinishCreate qMyTaskFinishCreate) {
    String tag = HttpUtil.eidtMyTaskFinish(qMyTaskFinishCreate, new CommonInterfaceable<String>() {
      @Override
      public void callbackSuccessed(String s) {
        if (mPresenter != null) {
          mPresenter.createMyTaskFinishSuccess(s);
        }
      }

      @Override
      public void reVerified() {

      }

      @Override
      public void callbackFailed(String msg) {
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
