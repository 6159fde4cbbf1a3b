/*
 * Requests a MyTaskPark for a QMyTask query through HttpUtil, forwarding success to
 * getMyTaskSuccess and failures to showWaring.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.MyTaskPark;
import cn.com.brirerel.party.arch.bean.QMyTask;
import cn.com.brirerel.party.arch.contract.MyTaskContract;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class MyTaskModel {

  private MyTaskContract.Presenter mPresenter;

  public MyTaskModel(MyTaskContract.Presenter presenter) {
    this.mPresenter = presenter;
  }

  public void getMyTask(QMyTask qMyTask) {
    final String tag = HttpUtil.getMyTask(qMyTask, new CommonInterfaceable<MyTaskPark>() {
      @Override public void callbackSuccessed(MyTaskPark myTaskPark) {
        if (mPresenter != null) {
          mPresenter.getMyTaskSuccess(myTaskPark);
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

    // The tag is handed over after getMyTask returns; with no presenter attached it is dropped.
    if (mPresenter != null) {
      mPresenter.setRequestTag(tag);
    }
  }

}
