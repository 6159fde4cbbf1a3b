/*
 * Fetches the to-do list through HttpUtil.getBlackLog. The result goes to the presenter's
 * setTodoDatas as a raw List, failure messages go to showWaring, and the returned request tag goes
 * to setRequestTag.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.contract.BlackLogTypeHolderContract;
import cn.com.brirerel.party.arch.iinterface.BlackLogTypeHolderModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

import java.util.List;

public class BlackLogTypeHolderModel implements BlackLogTypeHolderModelInterface {
    BlackLogTypeHolderContract.Presenter presenter;

    public BlackLogTypeHolderModel(BlackLogTypeHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void todoLoad(String token, int start, int limit) {
        //访问网络获取数据,传入获取的参数(CommonInterfaceable中)
        if (presenter != null) {
            // The request is sent only when a presenter exists, which is why the failure branch
            // calls showWaring without its own null check.
            String requestTag = HttpUtil.getBlackLog(new CommonInterfaceable() {

                @Override
                public void callbackFailed(String msg) {
                    presenter.showWaring(msg);
                }

                @Override
                public void callbackSuccessed(Object data) {
                    //回调设置,向presenter返回结果
                    if (presenter != null) {
                        // Cast to a raw List, so element types are not checked here.
                        presenter.setTodoDatas((List)data);
                    }
                }

                @Override
                public void reVerified() {

                }
            });
            // The tag is set after getBlackLog has returned.
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }

    }
}
