/*
 * Relays courseware requests from a presenter to HttpUtil and routes each outcome back to that
 * same presenter. Failures become showWaring messages, and successes go to a presenter method for
 * that request. The presenter is fixed at construction and checked for null before every call, so
 * a null presenter turns every result and tag into a no-op. Deletion registers the tag HttpUtil
 * returns, while list loading registers the request URL as its tag.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.arch.bean.CourseWareBeanPark;
import cn.com.brirerel.party.arch.bean.QComm;
import cn.com.brirerel.party.arch.bean.QDelCourseWare;
import cn.com.brirerel.party.arch.contract.CourseWareContract;
import cn.com.brirerel.party.arch.iinterface.CourseWareInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;
import cn.com.brirerel.party.util.ToolsUtil;

public class CourseWareModel implements CourseWareInterface {
    CourseWareContract.Presenter presenter;

    public CourseWareModel(CourseWareContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 删除课件
     */
    @Override
    public void deleteCourseware(QDelCourseWare qCourseWare) {
        // The returned call tag is handed to the presenter only after the request has been issued.
        String callTag = HttpUtil.deleteCourseware(qCourseWare, new CommonInterfaceable() {
            @Override
            public void callbackFailed(String msg) {
                if (presenter != null) {
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void callbackSuccessed(Object obj) {
                if (presenter != null) {
                    // The success payload is cast to String, so any other payload type throws
                    // ClassCastException here.
                    presenter.deleteCoursewareSuccess((String)obj);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (presenter != null) {
            presenter.setRequestTag(callTag);
        }
    }

    /**
     * 查询课件列表
     */
    @Override
    public void coursewareLoad(String token, String module, int curpage,int limit) {
        String url = "";
        // The match ignores case, so "MODEL_MY_COURSEWARE" also picks listBySelf; a null module
        // throws NullPointerException, and any other module leaves url empty yet still sends the
        // request.
        if(module.equalsIgnoreCase("model_my_courseware")){
            url = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext())+ "api/pccourseware/listBySelf";
        }else if (module.equalsIgnoreCase("model_all_courseware")) {
            url = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext())+ "api/pccourseware/listByPass";
        }
        // The token goes both as a separate argument and inside the QComm body, together with the
        // page number and page size.
        HttpUtil.coursewareLoad(token,url,new QComm.Builder()
                .withCurPage(curpage)
                .withLimit(limit)
                .withToken(token)
                .build(),new CommonInterfaceable() {
            @Override
            public void callbackFailed(String msg) {
                if (presenter != null) {
                    presenter.showWaring(msg);
                }
            }

            @Override
            public void callbackSuccessed(Object obj) {
                if (presenter != null) {
                    // The untyped payload is cast to CourseWareBeanPark before it reaches the
                    // presenter.
                    presenter.setCoursewareDatas((CourseWareBeanPark)obj);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (presenter != null) {
            // Here the tag is the URL itself rather than a value returned by HttpUtil, so the two
            // list endpoints are told apart by URL only.
            presenter.setRequestTag(url);
        }
    }



    /**
     * Lets callers outside the HTTP callbacks surface a warning through the same presenter.
     */
    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
