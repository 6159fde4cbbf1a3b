/*
 * Fetches backlog entries of a given type one page at a time through HttpUtil and feeds the
 * outcome to the presenter. The string HttpUtil returns is handed to setRequestTag after the call
 * is issued, while the callback delivers either a BlackLogBeanPark page or a failure message shown
 * as a warning. Every presenter call is skipped when the presenter is null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.BlackLogBeanPark;
import cn.com.brirerel.party.arch.contract.TodoSerialsContract;
import cn.com.brirerel.party.arch.iinterface.TodoSerialsInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class TodoSerialsModel implements TodoSerialsInterface {
    TodoSerialsContract.Presenter presenter;
    public TodoSerialsModel(TodoSerialsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void blackLogBeansLoad(String type, int page, int pageSize) {
        // type, page and pageSize go to HttpUtil unchanged; the returned string is used only for
        // setRequestTag below.
        String tag = HttpUtil.getBlackLogsType(type, page, pageSize, new CommonInterfaceable() {
            @Override
            public void callbackFailed(String Msg) {
                if (presenter != null) {
                    presenter.showWaring(Msg);
                }
            }

            @Override
            public void callbackSuccessed(Object result) {
                if (presenter != null) {
                    // The success value must be a BlackLogBeanPark or the cast throws
                    // ClassCastException; a null result passes through to the presenter as null.
                    presenter.setBlackLogBeans((BlackLogBeanPark) result);
                }

            }

            @Override
            public void reVerified() {

            }
        });
        if (presenter != null) {
            presenter.setRequestTag(tag);
        }
    }

    @Override
    public void showWaring(String content) {
        if (presenter != null) {
            presenter.showWaring(content);
        }
    }
}
