/*
 * Loads the think-tank list and a single think-tank detail through HttpUtil for the
 * ThinkTankContract presenter, and also relays warning messages to it. The two loaders share one
 * pattern: they start the request with a typed callback, deliver success to setThinkTanksResult or
 * setThinkTankDetailResult and failure to showWaring, then pass the returned request tag to
 * setRequestTag. Every presenter call is guarded by a null check.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QThinkTank;
import cn.com.brirerel.party.arch.bean.QThinkTankDetail;
import cn.com.brirerel.party.arch.bean.ThinkTankBeanPark;
import cn.com.brirerel.party.arch.bean.ThinkTankDetailBean;
import cn.com.brirerel.party.arch.contract.ThinkTankContract;
import cn.com.brirerel.party.arch.iinterface.IThinkTank;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class ThinkTankModel implements IThinkTank {

    private ThinkTankContract.Presenter mPresenter;

    public ThinkTankModel(ThinkTankContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Lets callers through IThinkTank raise a warning along the same presenter path that the
     * request callbacks use for failures.
     */
    @Override
    public void showWaring(String message) {

        if (null != mPresenter) {
            mPresenter.showWaring(message);
        }
    }

    @Override
    public void getThinkTanks(QThinkTank qThinkTank) {

        String tag = HttpUtil.getThinkTanks(qThinkTank, new CommonInterfaceable<ThinkTankBeanPark>() {
            @Override
            public void callbackSuccessed(ThinkTankBeanPark resultBean) {

                if (null != mPresenter) mPresenter.setThinkTanksResult(resultBean);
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

    @Override
    public void getThinkTankDetail(QThinkTankDetail qThinkTankDetail) {

        // The detail request uses its own QThinkTankDetail query, and its result is delivered to a
        // separate presenter method from the list result.
        String tag = HttpUtil.getThinkTankDetail(qThinkTankDetail, new CommonInterfaceable<ThinkTankDetailBean>() {
            @Override
            public void callbackSuccessed(ThinkTankDetailBean thinkTankDetailBean) {
                if (null != mPresenter) mPresenter.setThinkTankDetailResult(thinkTankDetailBean);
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
