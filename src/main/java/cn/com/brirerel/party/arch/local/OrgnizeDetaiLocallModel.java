/*
 * Local model for organisation detail screens. Apart from showWaring, which forwards text to the
 * presenter, no method here delivers data. The two detail loads check the presenter but act on
 * nothing inside the check, and the banner, chart, dynamic and statistics loads have empty bodies.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.QOrgnizeBannerList;
import cn.com.brirerel.party.arch.bean.QOrgnizeDynamicList;
import cn.com.brirerel.party.arch.bean.QOrgnizeStaticsList;
import cn.com.brirerel.party.arch.contract.OrgnizeDetailContract;
import cn.com.brirerel.party.arch.iinterface.OrgnizeDetialModelInterface;

public class OrgnizeDetaiLocallModel implements OrgnizeDetialModelInterface {

    OrgnizeDetailContract.Presenter presenter;

    public OrgnizeDetaiLocallModel(OrgnizeDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * For any organisation id the presenter receives no callback.
     */
    @Override
    public void orgnizeDetialLoad(String mOrgnizeId) {
        if (presenter != null) {
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }

    /**
     * Takes no id and likewise delivers nothing to the presenter.
     */
    @Override
    public void myOrgnizeDetailLoad() {
        if (presenter != null) {
        }
    }

    /**
     * The request object is not read, and the next three methods behave the same way.
     */
    @Override
    public void loadOrgnizeBanner(QOrgnizeBannerList qOrgnizeBannerList) {

    }

    @Override
    public void loadOrgnizeChartData(String userId) {

    }

    @Override
    public void loadOrgnizeDynamicData(QOrgnizeDynamicList qOrgnizeDynamicList) {

    }

    @Override
    public void loadOrgnizeStaticsData(QOrgnizeStaticsList qOrgnizeStaticsList) {

    }
}
