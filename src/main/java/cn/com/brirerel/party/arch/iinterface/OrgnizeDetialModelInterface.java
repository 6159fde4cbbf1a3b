/*
 * Declares organisation data loads: one for the caller's own organisation with no argument, one
 * from a request string, and banner, statistics, chart and dynamic loads, plus showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QOrgnizeBannerList;
import cn.com.brirerel.party.arch.bean.QOrgnizeDynamicList;
import cn.com.brirerel.party.arch.bean.QOrgnizeStaticsList;

public interface OrgnizeDetialModelInterface{
    void myOrgnizeDetailLoad();
    void orgnizeDetialLoad(String reqDataString);
    void loadOrgnizeBanner(QOrgnizeBannerList param);

    void showWaring(String message);

    void loadOrgnizeStaticsData(QOrgnizeStaticsList param);

    /**
     * Takes orgId as a String, whereas NoticeHolderModelInterface.getNoticeLists takes an int
     * orgId.
     */
    void loadOrgnizeChartData(String orgId);

    void loadOrgnizeDynamicData(QOrgnizeDynamicList param);
}
