/*
 * Model for the course screens. Through HttpUtil it pages through course plans, adds online and
 * offline courses, updates offline courses and activities, and loads an offline course's detail.
 * Each request gets a CommonInterfaceable that casts the success payload to the type its presenter
 * setter takes and sends failure messages to showWaring; reVerified is left empty. The paging, add
 * and offline-update calls also pass their returned tag to setRequestTag; the activity update and
 * detail load do not. Every presenter call is guarded, so a null presenter silences the model
 * without stopping requests.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.bean.MyCoursePlanBeanPark;
import cn.com.brirerel.party.arch.bean.QActivityUpdate;
import cn.com.brirerel.party.arch.bean.QAddCourseOffline;
import cn.com.brirerel.party.arch.bean.QAddCourseOnline;
import cn.com.brirerel.party.arch.bean.QComm;
import cn.com.brirerel.party.arch.bean.QUpdateOfflineCourse;
import cn.com.brirerel.party.arch.contract.CourseHolderContract;
import cn.com.brirerel.party.arch.iinterface.CourseHolderModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;
import cn.com.brirerel.party.util.ToolsUtil;

public class CourseHolderModel implements CourseHolderModelInterface {
    /**
     * Set once by the constructor; may be null.
     */
    CourseHolderContract.Presenter presenter;

    public CourseHolderModel(CourseHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * offset is sent as the QComm current page and size as its limit, together with a token read
     * fresh from ToolsUtil on each call.
     */
    @Override
    public void courseLoad(int offset, int size) {
        //访问网络获取数据,传入获取的参数(CommonInterfaceable中)
        String token = ToolsUtil.readToken();
        String requestTag = HttpUtil.getMyCoursePlanList(new QComm.Builder()
                .withCurPage(offset)
                .withLimit(size)
                .withToken(token)
                .build(), new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                //回调设置,向presenter返回结果
                if (presenter != null) {
                    // Expects a MyCoursePlanBeanPark; the payload is cast without a null check.
                    presenter.setCourseDatas((MyCoursePlanBeanPark)o);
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
        // The tag is handed over after the paging request call returns.
        if(presenter!=null){
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void addCourseOnline(QAddCourseOnline online) {
        // Sends the same request as CourseUploadModel.upload, but here the String reply is passed
        // on through setAddCourseOnlineResult.
        String requestTag = HttpUtil.addCourseOnline(online, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object data) {
                if (presenter != null) {
                    presenter.setAddCourseOnlineResult((String) data);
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
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void addCourseOffline(QAddCourseOffline offline) {
        // Same pattern as the online add: the String reply goes to the presenter's offline-add
        // setter, and the tag is recorded afterwards.
        String requestTag = HttpUtil.addCourseOffline(offline, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object data) {
                if (presenter != null) {
                    presenter.setAddCourseOfflineReuslt((String) data);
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
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void updateOfflineCourse(QUpdateOfflineCourse course) {
        // Offline course updates report through setUpdateOfflineCourseResult and, like the adds,
        // record their request tag.
        String requestTag = HttpUtil.updateOfflineCourse(course, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object data) {
                if (presenter != null) {
                    presenter.setUpdateOfflineCourseResult((String) data);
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
        if (presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }


    @Override
    public void updateActivity(QActivityUpdate update) {
        // Same request and handling as ActivitiesHolderModel.updateActivity; no request tag is
        // recorded for it.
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
     * Passes a warning through to the presenter; does nothing without one.
     */
    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }

    @Override
    public void offlineCourseDetailLoad(String courseId) {
        // Sends the same getCourseDetailData request as CourseDetailModel but reports through
        // setLoadCourseDetailDataResult. Its returned tag is not kept, and a null payload is
        // dropped without a warning.
        HttpUtil.getCourseDetailData(courseId, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (presenter != null && o != null) {
                    presenter.setLoadCourseDetailDataResult((CourseDetailBean) o);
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
}
