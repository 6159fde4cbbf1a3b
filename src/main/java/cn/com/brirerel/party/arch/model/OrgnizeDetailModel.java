/*
 * Loads the data for an organization's detail through HttpUtil: the detail itself, by id or for
 * the user's own organization, a dynamic list page, statistics, chart data and banner items. Each
 * request gets its own CommonInterfaceable, which forwards the result to the matching presenter
 * setter and any failure message to presenter.showWaring, both guarded against a null presenter.
 * None of these methods passes a request tag to the presenter. orgnizeDetialLoad and
 * myOrgnizeDetailLoad both feed setOrgnizeDatas, so the presenter cannot tell from that call which
 * request produced the data.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.OrgnizeChartBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDetialBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDynamicBeanPark;
import cn.com.brirerel.party.arch.bean.QOrgnizeBannerList;
import cn.com.brirerel.party.arch.bean.QOrgnizeDynamicList;
import cn.com.brirerel.party.arch.bean.QOrgnizeStaticsList;
import cn.com.brirerel.party.arch.contract.OrgnizeDetailContract;
import cn.com.brirerel.party.arch.iinterface.OrgnizeDetialModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

import java.util.List;

public class OrgnizeDetailModel implements OrgnizeDetialModelInterface {
    /**
     * Package-private; shared by all six request callbacks and by showWaring, each of which
     * null-checks it.
     */
    OrgnizeDetailContract.Presenter presenter;

    public OrgnizeDetailModel(OrgnizeDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void orgnizeDetialLoad(String id) {
        // The id is passed as given; a null or empty id is not checked here.
        HttpUtil.orgnizeDetialLoad(id, new CommonInterfaceable<OrgnizeDetialBean>() {
            @Override
            public void callbackSuccessed(OrgnizeDetialBean orgnizeDetialBean) {
                if (presenter != null) {
                    presenter.setOrgnizeDatas(orgnizeDetialBean);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void loadOrgnizeDynamicData(QOrgnizeDynamicList qOrgnizeDynamicList) {
        // The query is forwarded unchanged, and the whole OrgnizeDynamicBeanPark page goes to
        // setOrgnizeDynamicData.
        HttpUtil.getOrgnizeDynamicData(qOrgnizeDynamicList, new CommonInterfaceable<OrgnizeDynamicBeanPark>() {
            @Override
            public void callbackSuccessed(OrgnizeDynamicBeanPark orgnizeDynamicBeanPark) {
                if (presenter != null) {
                    presenter.setOrgnizeDynamicData(orgnizeDynamicBeanPark);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void loadOrgnizeStaticsData(QOrgnizeStaticsList qOrgnizeStaticsList) {
        // The callback is typed with a raw List, so the element type is not checked here; it is
        // only known where the presenter reads the items.
        HttpUtil.getOrgnizeStaticsData(qOrgnizeStaticsList, new CommonInterfaceable<List>() {
            @Override
            public void callbackSuccessed(List staticsBeans) {
                if (presenter != null) {
                    presenter.setOrgnizeStaticsData(staticsBeans);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void loadOrgnizeChartData(String orgId) {
        // Chart data needs only the organization id, unlike the statistics and banner calls, which
        // take query objects.
        HttpUtil.getOrgnizeChartData(orgId, new CommonInterfaceable<OrgnizeChartBean>() {
            @Override
            public void callbackSuccessed(OrgnizeChartBean orgnizeChartBean) {
                if (presenter != null) {
                    presenter.setOrgnizeChartData(orgnizeChartBean);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void loadOrgnizeBanner(QOrgnizeBannerList qOrgnizeBannerList) {
        // Banner items also arrive as a raw List and pass to setOrgnizeBanner without conversion.
        HttpUtil.getOrgnizeBanner(qOrgnizeBannerList, new CommonInterfaceable<List>() {
            @Override
            public void callbackSuccessed(List bannerBeans) {
                if (presenter != null) {
                    presenter.setOrgnizeBanner(bannerBeans);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void myOrgnizeDetailLoad() {
        // Takes no id; the reply shares setOrgnizeDatas with orgnizeDetialLoad, so either load
        // replaces what the presenter was given before.
        HttpUtil.myOrgnizeDetailLoad(new CommonInterfaceable<OrgnizeDetialBean>() {
            @Override
            public void callbackSuccessed(OrgnizeDetialBean orgnizeDetialBean) {
                if (presenter != null) {
                    presenter.setOrgnizeDatas(orgnizeDetialBean);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (presenter != null) {
                    presenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    @Override
    public void showWaring(String str) {
        if (presenter != null) {
            presenter.showWaring(str);
        }
    }
}
