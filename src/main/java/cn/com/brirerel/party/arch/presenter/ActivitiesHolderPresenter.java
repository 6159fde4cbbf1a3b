/*
 * Drives the activities screen: loading a list, fetching one activity's detail, publishing,
 * updating a summary and two kinds of delete, each forwarded to ActivitiesHolderModel, which is
 * built with this presenter. Every request starts the waiting indicator only when the recorded
 * lifecycle state is RESUMED. publishActivity and updateActivity validate their input first and
 * stop at the first failed check with a warning instead of calling the model. setActivitiesDatas
 * and both delete-result methods need RESUMED to reach the view, while the other answers need only
 * a view that onDestroy has not cleared.
 */
package cn.com.brirerel.party.arch.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.QActivity;
import cn.com.brirerel.party.arch.bean.QActivityComm;
import cn.com.brirerel.party.arch.bean.QActivityList;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.contract.ActivitiesHolderContract;
import cn.com.brirerel.party.arch.iinterface.ActivitiesHolderModelInterface;
import cn.com.brirerel.party.arch.model.ActivitiesHolderModel;
import cn.com.openlibrary.okhttputils.OkHttpUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.google.common.base.Preconditions;

import java.util.List;

public class ActivitiesHolderPresenter implements ActivitiesHolderContract.Presenter {

    private ActivitiesHolderContract.View mActivitiesHolderView;
    private ActivitiesHolderModelInterface mActivitiesHolderModel;
    private Lifecycle.State state;
    /**
     * Passed to OkHttpUtils.cancelTag in onDestroy; null or empty skips cancellation. It is public
     * and also set through setRequestTag.
     */
    public String requestTag = null;

    public ActivitiesHolderPresenter(@NonNull ActivitiesHolderContract.View view) {
        mActivitiesHolderView = Preconditions.checkNotNull(view, "ActivitiesHolderContract.View cannot be null!");
        mActivitiesHolderView.setPresenter(this);
        mActivitiesHolderModel = new ActivitiesHolderModel(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Cancellation happens only when setRequestTag stored a non-empty tag.
        if (!TextUtils.isEmpty(requestTag)) {
            OkHttpUtils.getInstance().cancelTag(requestTag);
        }
        mActivitiesHolderModel = null;
        mActivitiesHolderView = null;
    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // state stays null until the first lifecycle change. Until then every RESUMED check fails.
        state = owner.getLifecycle().getCurrentState();
    }

    @Override
    public void setRequestTag(String tag) {
        requestTag = tag;
    }

    /**
     * The QActivityList goes to the model unchanged; the presenter reads none of its fields.
     */
    @Override
    public void activitiesLoad(QActivityList byId) {
        if (state == Lifecycle.State.RESUMED && mActivitiesHolderView != null) {
            mActivitiesHolderView.startWaiting();
        }
        if (mActivitiesHolderModel != null) {
            mActivitiesHolderModel.activitiesLoad(byId);
        }
    }

    @Override
    public void activitiesDelete(String id) {
        if (state == Lifecycle.State.RESUMED && mActivitiesHolderView != null) {
            mActivitiesHolderView.startWaiting();
        }
        if (mActivitiesHolderModel != null) {
            mActivitiesHolderModel.activitiesDelete(id);
        }
    }

    @Override
    public void getActivitiesDetail(String id) {
        if (state == Lifecycle.State.RESUMED && mActivitiesHolderView != null) {
            mActivitiesHolderView.startWaiting();
        }
        if (mActivitiesHolderModel != null) {
            mActivitiesHolderModel.getActivitiesDetail(id);
        }
    }

    /**
     * Outside RESUMED the park is discarded and endWaiting is not called.
     */
    @Override
    public void setActivitiesDatas(ActivitiesBeanPark todoConferenceRecBeans) {
        if (state == Lifecycle.State.RESUMED && mActivitiesHolderView != null) {
            mActivitiesHolderView.endWaiting();
            mActivitiesHolderView.onActivitiesLoadFinished(todoConferenceRecBeans);
        }
    }

    @Override
    public void publishActivity(QActivity qActivity) {
        // All getters run before any check, so qActivity must not be null.
        String mtngTopic = qActivity.getMtngTopic();
        String startTime = qActivity.getStartTime();
        String endTime = qActivity.getEndTime();
        String mtngWhere = qActivity.getMtngWhere();
        int organizer = qActivity.getOrganizer();
        String mtngType = qActivity.getMtngType();
        List<String> attachList = qActivity.getAttachList();
        int recoder = qActivity.getRecoder();

        // Validation warnings go to the view directly, skipping endWaiting.
        if (TextUtils.isEmpty(mtngTopic)) {
            // This warning and the ones below use the view without a null check, so
            // publishActivity must not be called after onDestroy.
            mActivitiesHolderView.showWaring("请输入活动名称");
        } else if (TextUtils.isEmpty(startTime)) {
            mActivitiesHolderView.showWaring("请设置开始时间");
        } else if (TextUtils.isEmpty(endTime)) {
            mActivitiesHolderView.showWaring("请设置结束时间");
        } else if (TimeUtils.string2Millis(endTime) < TimeUtils.string2Millis(startTime)) {
            mActivitiesHolderView.showWaring("结束时间不能小于开始时间");
        } else if (TextUtils.isEmpty(mtngWhere)) {
            mActivitiesHolderView.showWaring("请输入活动地点");
        } else if (organizer <= 0) {
            mActivitiesHolderView.showWaring("请选择组织者");
        } else if (recoder <= 0) {
            mActivitiesHolderView.showWaring("请选择记录人");
        } else if (TextUtils.isEmpty(mtngType)) {
            mActivitiesHolderView.showWaring("请设置活动类型");
        } else if (attachList == null || attachList.size() <= 0) {
            mActivitiesHolderView.showWaring("请选择参与人");
        } else {
            // Reached only when all nine checks pass; the model then receives the same qActivity
            // object.
            if (state == Lifecycle.State.RESUMED && mActivitiesHolderView != null) {
                mActivitiesHolderView.startWaiting();
            }
            if (mActivitiesHolderModel != null) {
                mActivitiesHolderModel.publishActivity(qActivity);
            }
        }
    }

    @Override
    public void updateActivity(QActivityUpdate qActivityUpdate) {
        String content = qActivityUpdate.content;
        // isEmpty runs first, so a null content never reaches trim(). Content of only spaces, such
        // as "   ", trims to "" and is rejected.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            // Same precondition as publishActivity: the view is used here without a null check.
            mActivitiesHolderView.showWaring("活动纪要不能为空");
        } else {
            if (state == Lifecycle.State.RESUMED && mActivitiesHolderView != null) {
                mActivitiesHolderView.startWaiting();
            }
            if (mActivitiesHolderModel != null) {
                mActivitiesHolderModel.updateActivity(qActivityUpdate);
            }
        }
    }

    @Override
    public void setActivitiesDeleteResult(String result) {
        if (state == Lifecycle.State.RESUMED && mActivitiesHolderView != null) {
            mActivitiesHolderView.endWaiting();
            mActivitiesHolderView.onActivitiesDeleteFinished(result);
        }
    }

    /**
     * No RESUMED check: the detail reaches the view in any state until onDestroy. setPutActivity,
     * setUpdateActivity and showWaring below follow the same rule.
     */
    @Override
    public void setActivitiesData(ActivitiesDetailBean result) {
        if (mActivitiesHolderView != null) {
            mActivitiesHolderView.endWaiting();
            mActivitiesHolderView.onGetActivitiesDetailFinished(result);
        }
    }

    @Override
    public void setPutActivity(String o) {
        if (mActivitiesHolderView != null) {
            mActivitiesHolderView.endWaiting();
            mActivitiesHolderView.onPublishActivityFinished(o);
        }
    }

    @Override
    public void setUpdateActivity(String o) {
        if (mActivitiesHolderView != null) {
            mActivitiesHolderView.endWaiting();
            mActivitiesHolderView.onUpdateActivityFinished(o);
        }
    }

    @Override
    public void showWaring(String result) {
        if (mActivitiesHolderView != null) {
            mActivitiesHolderView.endWaiting();
            mActivitiesHolderView.showWaring(result);
        }
    }

    /**
     * Takes a QActivityComm, whereas activitiesDelete takes only an id; both show waiting and
     * forward to the model the same way.
     */
    @Override
    public void deleteActivity(QActivityComm qActivityComm) {
        if (state == Lifecycle.State.RESUMED && mActivitiesHolderView != null) {
            mActivitiesHolderView.startWaiting();
        }
        if (mActivitiesHolderModel != null) {
            mActivitiesHolderModel.deleteActivity(qActivityComm);
        }
    }

    @Override
    public void setDeleteActivitiesResult(String status) {
        // Dropped outside RESUMED without endWaiting, like setActivitiesDatas and
        // setActivitiesDeleteResult.
        if (state == Lifecycle.State.RESUMED && mActivitiesHolderView != null) {
            mActivitiesHolderView.endWaiting();
            mActivitiesHolderView.onDeleteActivityFinished(status);
        }
    }
}
