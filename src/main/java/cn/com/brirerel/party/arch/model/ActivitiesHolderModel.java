/*
 * Sends activity list, detail, publish, update and delete requests through HttpUtil and routes
 * each reply to the matching presenter setter. Each request gets a CommonInterfaceable whose
 * success branch casts the payload to the type the presenter expects, and whose failure branch
 * passes the message to presenter.showWaring. The presenter is the only shared state; every
 * callback checks it for null, so a model built without a presenter still sends requests but
 * reports nothing. None of the reVerified callbacks here do anything.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.ActivitiesBeanPark;
import cn.com.brirerel.party.arch.bean.ActivitiesDetailBean;
import cn.com.brirerel.party.arch.bean.QActivity;
import cn.com.brirerel.party.arch.bean.QActivityComm;
import cn.com.brirerel.party.arch.bean.QActivityList;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.contract.ActivitiesHolderContract;
import cn.com.brirerel.party.arch.iinterface.ActivitiesHolderModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;
import cn.com.brirerel.party.util.ToolsUtil;

public class ActivitiesHolderModel implements ActivitiesHolderModelInterface {
    ActivitiesHolderContract.Presenter presenter;

    public ActivitiesHolderModel(ActivitiesHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    //活动列表

    @Override
    public void activitiesLoad(QActivityList list) {
        //访问网络获取数据
        HttpUtil.getActivityList(list, new CommonInterfaceable() {
            // The success payload must be an ActivitiesBeanPark; any other type throws
            // ClassCastException inside the callback, and null is passed on as null.
            @Override
            public void callbackSuccessed(Object o) {
                //回调设置
                if (presenter != null) {
                    presenter.setActivitiesDatas((ActivitiesBeanPark)o);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter != null) {
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    //活动删除
    @Override
    public void activitiesDelete(String lgnSn) {
        // The caller supplies only the lgnSn, so the token is read from ToolsUtil at call time. A
        // token stored later is therefore picked up by the next call.
        String token = ToolsUtil.readToken();
        HttpUtil.activitiesDelete(new QActivityComm.Builder()
                .withLgnSn(lgnSn)
                .withToken(token)
                .build(), new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter != null) {
                    // The delete reply is treated as a String and passed on unchanged.
                    presenter.setActivitiesDeleteResult((String) o);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter != null) {
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    //查看活动明细
    @Override
    public void getActivitiesDetail(String lgnSn) {
        // Builds the same kind of lgnSn-plus-token request as activitiesDelete, with the token
        // read fresh on each call.
        String token = ToolsUtil.readToken();
        HttpUtil.getActivitiesDetail(new QActivityComm.Builder()
                .withLgnSn(lgnSn)
                .withToken(token)
                .build(), new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                // Unlike the other replies in this class, a null detail payload is dropped. The
                // presenter gets neither data nor a warning.
                if (presenter != null && o != null) {
                    presenter.setActivitiesData((ActivitiesDetailBean) o);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter != null) {
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }


    @Override
    public void publishActivity(QActivity activity) {
        // The caller supplies the whole QActivity, so no token is read here; the String reply goes
        // to setPutActivity.
        HttpUtil.publishActivity(activity, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter != null) {
                    presenter.setPutActivity((String) o);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (presenter != null) {
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
    }

    //更新活动
    @Override
    public void updateActivity(QActivityUpdate update) {
        // Same callback shape as publishing, with the String reply going to setUpdateActivity.
        HttpUtil.updateActivity(update, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object data) {
                if (presenter != null) {
                    presenter.setUpdateActivity((String) data);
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

    /**
     * Lets a warning pass through the model to the presenter; does nothing when no presenter is
     * set.
     */
    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }

    @Override
    public void deleteActivity(QActivityComm comm) {
        // Sends a caller-built QActivityComm through HttpUtil.deleteMeeting and reports through
        // setDeleteActivitiesResult. That is a different request and setter from activitiesDelete,
        // which builds its own request from an lgnSn.
        HttpUtil.deleteMeeting(comm, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object data) {
                if (presenter != null) {
                    presenter.setDeleteActivitiesResult((String) data);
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
}
