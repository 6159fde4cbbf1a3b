/*
 * Declares presenter and view interfaces for an organization's detail page, which loads five kinds
 * of data: the detail bean, banner entries, chart data, dynamic items and statistics. Each
 * presenter load method is paired with a set method for its result. For every kind except the
 * detail bean, the view method has the same name and argument as the presenter setter.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.BannerBean;
import cn.com.brirerel.party.arch.bean.OrgnizeChartBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDetialBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDynamicBeanPark;
import cn.com.brirerel.party.arch.bean.OrgnizeStaticsBean;
import cn.com.brirerel.party.arch.bean.QOrgnizeBannerList;
import cn.com.brirerel.party.arch.bean.QOrgnizeDynamicList;
import cn.com.brirerel.party.arch.bean.QOrgnizeStaticsList;

import java.util.List;

/**
 * @Describe 机构详情
 */
public class OrgnizeDetailContract {

    public interface Presenter extends BasePresenter {

        /**
         * 加载机构详情
         *
         * @param branchId
         */
        void orgnizeDetailLoad(String branchId);

        void setOrgnizeDatas(OrgnizeDetialBean orgnizeDetialBean);//设置机构数据

        void showWaring(String msg);

        void setOrgnizeBanner(List<BannerBean> mList);//设置机构handpanner数据源

        void loadOrgnizeBanner(QOrgnizeBannerList qOrgnizeBannerList);//加载机构handpanner数据源

        /**
         * Takes no branchId, unlike orgnizeDetailLoad. The contract declares only setOrgnizeDatas
         * and onOrgnizeDetialLoad for an OrgnizeDetialBean result, so this load has no separate
         * result path.
         */
        void myOrgnizeDetailLoad();//机构用户加载机构详情

        /**
         * Chart data is requested with a plain branchId, while the banner, dynamic and statistics
         * loads take request objects.
         */
        void loadOrgnizeChartData(String branchId);//加载饼图数据

        void setOrgnizeChartData(OrgnizeChartBean orgnizeChartBean);//设置饼图数据

        void loadOrgnizeDynamicData(QOrgnizeDynamicList qOrgnizeDynamicList);//加载机构动态数据

        void setOrgnizeDynamicData(OrgnizeDynamicBeanPark orgnizeDynamicBeanPark);//设置机构动态数据

        void loadOrgnizeStaticsData(QOrgnizeStaticsList qOrgnizeStaticsList);//加载机构统计数据

        void setOrgnizeStaticsData(List<OrgnizeStaticsBean> orgnizeStaticsBeans);//设置机构统计数据
    }

    public interface View extends BaseView<OrgnizeDetailContract.Presenter> {

        void onOrgnizeDetialLoad(OrgnizeDetialBean orgnizeDetialBean);

        void startWaiting();

        void endWaiting();

        void showWaring(String msg);

        void setOrgnizeBanner(List<BannerBean> mList);

        void setOrgnizeChartData(OrgnizeChartBean orgnizeChartBean);

        void setOrgnizeDynamicData(OrgnizeDynamicBeanPark orgnizeDynamicBeanPark);

        void setOrgnizeStaticsData(List<OrgnizeStaticsBean> orgnizeStaticsBeans);
    }
}
