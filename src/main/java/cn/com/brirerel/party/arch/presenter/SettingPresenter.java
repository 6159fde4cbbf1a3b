/*
 * Mediates the settings screen: user info, report, meeting, history and config queries go from the
 * view to a SettingModel, and the model's replies come back through the set methods or showWaring.
 * Query methods other than getConfig start the waiting indicator when the state is RESUMED, and
 * the reply methods end it before handing over data. Meeting and prefix-config replies are
 * delivered only while RESUMED; user info, report and history replies need just a live view
 * reference. onDestroy cancels tagged requests and clears model and view, turning later requests
 * and replies into no-ops.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.ActivityWithUserBeanPark;
import cn.com.brirerel.party.arch.bean.PrefixConfigBean;
import cn.com.brirerel.party.arch.bean.QHistory;
import cn.com.brirerel.party.arch.bean.QMeetingWithUser;
import cn.com.brirerel.party.arch.bean.QReport;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.bean.ReportBean;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.bean.UserHistoryPark;
import cn.com.brirerel.party.arch.contract.SettingContract;
import cn.com.brirerel.party.arch.iinterface.SettingModelInterface;
import cn.com.brirerel.party.arch.model.SettingModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.google.common.base.Preconditions;

import java.util.List;

public class SettingPresenter implements SettingContract.Presenter {

    private SettingContract.View mSettingView;
    private SettingModelInterface mSettingModel;
    public String requestTag = null;
    /**
     * Starts at RESUMED rather than null, so getUserInfo called right after construction already
     * shows the indicator, before any onLifecycleChanged call.
     */
    public Lifecycle.State state = Lifecycle.State.RESUMED;

    public SettingPresenter(@NonNull SettingContract.View sdkRootView) {
        mSettingView = Preconditions.checkNotNull(sdkRootView, "SettingContract.View cannot be null!");
        mSettingView.setPresenter(this);
        mSettingModel = new SettingModel(this);
    }


    @Override
    public void showWaring(String hint) {
        if (mSettingView != null) {
            mSettingView.endWaiting();
            mSettingView.showWaring(hint);
        }
    }

    @Override
    public void getConfig(QToken mQToken) {
        // Unlike the other queries, no indicator is started here.
        if (mSettingModel != null) {
            mSettingModel.getConfig(mQToken);
        }
    }

    @Override
    public void getUserInfo() {
        // Not RESUMED means no indicator, but the request below is still sent.
        if (state == Lifecycle.State.RESUMED && mSettingView != null) {
            mSettingView.startWaiting();
        }
        if (mSettingModel != null) {
            mSettingModel.getUserInfo();
        }
    }

    @Override
    public void getUserReport(QReport mQReport) {
        if (state == Lifecycle.State.RESUMED && mSettingView != null) {
            mSettingView.startWaiting();
        }
        if (mSettingModel != null) {
            mSettingModel.getUserReport(mQReport);
        }
    }

    @Override
    public void getMeetingWithUser(QMeetingWithUser mQMeetingWithUser) {
        if (state == Lifecycle.State.RESUMED && mSettingView != null) {
            mSettingView.startWaiting();
        }
        if (mSettingModel != null) {
            mSettingModel.getMeetingWithUser(mQMeetingWithUser);
        }
    }

    @Override
    public void checkVersion(int versionCode, String hint) {

    }

    @Override
    public void ideaFeedback(String s, String hint) {

    }


    @Override
    public void setUserInfo(UserBean mUserBean) {
        // Not gated on state: delivered even while paused, as long as onDestroy has not run.
        if (mSettingView != null) {
            mSettingView.endWaiting();
            mSettingView.onGetUserInfoFinished(mUserBean);
        }
    }

    @Override
    public void setUserReport(List<ReportBean> mReportBeans) {
        if (mSettingView != null) {
            mSettingView.endWaiting();
            mSettingView.onGetUserReportFinished(mReportBeans);
        }
    }

    @Override
    public void setMeetingWithUser(ActivityWithUserBeanPark mActivityWithUserBeanPark) {
        // Gated on RESUMED: a meeting reply arriving while paused is dropped and endWaiting is not
        // called for it.
        if (state == Lifecycle.State.RESUMED && mSettingView != null) {
            mSettingView.endWaiting();
            mSettingView.onMeetingWithUserFinished(mActivityWithUserBeanPark);
        }
    }

    @Override
    public void setUserHistory(UserHistoryPark mUserHistoryPark) {
        if (mSettingView != null) {
            mSettingView.endWaiting();
            mSettingView.onGetUserHistory(mUserHistoryPark);
        }
    }

    @Override
    public void getUserHistory(QHistory mQHistory) {
        // Same gating as the other queries: indicator only when RESUMED, request always while the
        // model exists.
        if (state == Lifecycle.State.RESUMED && mSettingView != null) {
            mSettingView.startWaiting();
        }
        if (mSettingModel != null) {
            mSettingModel.getUserHistory(mQHistory);
        }
    }

    @Override
    public void setPrefixConfigBeans(List<PrefixConfigBean> prefixConfigBeanList) {
        // Like setMeetingWithUser, dropped entirely when not RESUMED.
        if (state == Lifecycle.State.RESUMED && mSettingView != null) {
            mSettingView.endWaiting();
            mSettingView.onGetPrefixConfigFinished(prefixConfigBeanList);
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
        // Only a non-empty tag set through setRequestTag is cancelled.
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mSettingModel = null;
        mSettingView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Overwrites the RESUMED default with the owner's real state from the first event on.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String tag) {
        requestTag = tag;
    }
}
