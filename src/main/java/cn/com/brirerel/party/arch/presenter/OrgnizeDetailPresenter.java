/*
 * Sits between a group-detail view and an OrgnizeDetailModel: each load method forwards its query
 * to the model, and each matching set method, called back by the model, ends the waiting indicator
 * and hands the data to the view. The constructor links both directions by registering with the
 * view and passing itself to the model. Results and warnings are delivered whenever the view
 * reference is still set, regardless of lifecycle state. After onDestroy cancels tagged HTTP
 * requests and clears both references, loads and results are silently ignored.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.BannerBean;
import cn.com.brirerel.party.arch.bean.OrgnizeChartBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDetialBean;
import cn.com.brirerel.party.arch.bean.OrgnizeDynamicBeanPark;
import cn.com.brirerel.party.arch.bean.OrgnizeStaticsBean;
import cn.com.brirerel.party.arch.bean.QOrgnizeBannerList;
import cn.com.brirerel.party.arch.bean.QOrgnizeDynamicList;
import cn.com.brirerel.party.arch.bean.QOrgnizeStaticsList;
import cn.com.brirerel.party.arch.contract.OrgnizeDetailContract;
import cn.com.brirerel.party.arch.iinterface.OrgnizeDetialModelInterface;
import cn.com.brirerel.party.arch.model.OrgnizeDetailModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

import java.util.List;

/**
 * Presenter for group detail screens. Detail, dynamic list, statistics, chart and banner each go
 * from model to view, and the waiting indicator starts only while RESUMED.
 */
public class OrgnizeDetailPresenter implements OrgnizeDetailContract.Presenter {
    /**
     * Cleared by onDestroy; every method checks it before touching the view.
     */
    OrgnizeDetailContract.View mOrgnizeDetailView;
    /**
     * Built in the constructor with this presenter as its callback target; cleared by onDestroy so
     * no new request goes out.
     */
    OrgnizeDetialModelInterface mOrgnizeDetailModel;
    /**
     * Set through setRequestTag; onDestroy cancels OkHttpUtils requests that carry the same tag.
     */
    public String requestTag = null;
    /**
     * Stays null until the first onLifecycleChanged. Null never equals RESUMED, so no waiting
     * starts before then.
     */
    private Lifecycle.State state;

    public OrgnizeDetailPresenter(@NonNull OrgnizeDetailContract.View sdkRootView){
        // Guava's checkNotNull throws NullPointerException on a null view, before any wiring
        // happens.
        mOrgnizeDetailView = Preconditions.checkNotNull(sdkRootView, "OrgnizeDetailContract.View cannot be null!");
        mOrgnizeDetailView.setPresenter(this);
        mOrgnizeDetailModel =  new OrgnizeDetailModel(this);
    }

    @Override
    public void orgnizeDetailLoad(String groupId) {
        // With state null or PAUSED the indicator is skipped but the model request below still
        // runs, and the matching set method calls endWaiting anyway.
        if (state == Lifecycle.State.RESUMED && mOrgnizeDetailView != null) {
            mOrgnizeDetailView.startWaiting();
        }
        if (mOrgnizeDetailModel != null) {
            mOrgnizeDetailModel.orgnizeDetialLoad(groupId);
        }
    }

    @Override
    public void setOrgnizeDatas(OrgnizeDetialBean orgnizeDetialBean) {
        // No state check, so a result arriving after a pause still updates the view as long as
        // onDestroy has not run.
        if (mOrgnizeDetailView != null) {
            mOrgnizeDetailView.endWaiting();
            mOrgnizeDetailView.onOrgnizeDetialLoad(orgnizeDetialBean);
        }
    }

    @Override
    public void showWaring(String s) {
        // Ends the indicator before warning, so a failed load does not leave it showing.
        if (mOrgnizeDetailView != null) {
            mOrgnizeDetailView.endWaiting();
            mOrgnizeDetailView.showWaring(s);
        }
    }

    @Override
    public void myOrgnizeDetailLoad() {
        // Takes no group id; the model decides which group to load.
        if (state == Lifecycle.State.RESUMED && mOrgnizeDetailView != null) {
            mOrgnizeDetailView.startWaiting();
        }
        if (mOrgnizeDetailModel != null) {
            mOrgnizeDetailModel.myOrgnizeDetailLoad();
        }
    }

    @Override
    public void loadOrgnizeDynamicData(QOrgnizeDynamicList params) {
        // Same pattern as orgnizeDetailLoad: the indicator only when RESUMED, the model call
        // always while the model exists.
        if (state == Lifecycle.State.RESUMED && mOrgnizeDetailView != null) {
            mOrgnizeDetailView.startWaiting();
        }
        if (mOrgnizeDetailModel != null) {
            mOrgnizeDetailModel.loadOrgnizeDynamicData(params);
        }
    }

    @Override
    public void setOrgnizeDynamicData(OrgnizeDynamicBeanPark orgnizeDynamicBeanPark) {
        if (mOrgnizeDetailView != null) {
            mOrgnizeDetailView.endWaiting();
            mOrgnizeDetailView.setOrgnizeDynamicData(orgnizeDynamicBeanPark);
        }
    }

    @Override
    public void loadOrgnizeStaticsData(QOrgnizeStaticsList params) {
        if (state == Lifecycle.State.RESUMED && mOrgnizeDetailView != null) {
        }
        if (mOrgnizeDetailModel != null) {
            mOrgnizeDetailModel.loadOrgnizeStaticsData(params);
        }
    }

    @Override
    public void setOrgnizeStaticsData(List<OrgnizeStaticsBean> orgnizeStaticsBeanList) {
        // Hands the list on as received; a null or empty list goes to the view unchanged.
        if (mOrgnizeDetailView != null) {
            mOrgnizeDetailView.endWaiting();
            mOrgnizeDetailView.setOrgnizeStaticsData(orgnizeStaticsBeanList);
        }
    }

    @Override
    public void loadOrgnizeChartData(String groupId) {
        if (state == Lifecycle.State.RESUMED && mOrgnizeDetailView != null) {
            mOrgnizeDetailView.startWaiting();
        }
        if (mOrgnizeDetailModel != null) {
            mOrgnizeDetailModel.loadOrgnizeChartData(groupId);
        }
    }

    @Override
    public void setOrgnizeChartData(OrgnizeChartBean orgnizeChartBean) {
        // Ends the indicator started by loadOrgnizeChartData when that call ran while RESUMED.
        if (mOrgnizeDetailView != null) {
            mOrgnizeDetailView.endWaiting();
            mOrgnizeDetailView.setOrgnizeChartData(orgnizeChartBean);
        }
    }

    @Override
    public void loadOrgnizeBanner(QOrgnizeBannerList params) {
        if (state == Lifecycle.State.RESUMED && mOrgnizeDetailView != null) {
        }
        if (mOrgnizeDetailModel != null) {
            mOrgnizeDetailModel.loadOrgnizeBanner(params);
        }
    }

    @Override
    public void setOrgnizeBanner(List<BannerBean> bannerBeanList) {
        // Delivered without a state check, like the other set methods.
        if (mOrgnizeDetailView != null) {
            mOrgnizeDetailView.endWaiting();
            mOrgnizeDetailView.setOrgnizeBanner(bannerBeanList);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancellation happens before the references are cleared, while the tag is still known.
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mOrgnizeDetailView = null;
        mOrgnizeDetailModel = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Records the owner's current state on each event, so the RESUMED checks in the load
        // methods see the latest state.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String tag) {
        this.requestTag = tag;
    }
}
