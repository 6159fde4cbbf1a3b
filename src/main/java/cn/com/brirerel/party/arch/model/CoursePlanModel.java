/*
 * Lists course plans from a caller-built QCoursePlanList and deletes courses by id, both through
 * HttpUtil. A successful list reply goes to loadDataSuccess as a CoursePlanPark and a delete reply
 * goes to deleteCourseSuccess as a String; failure messages go to showWaring. Each request's
 * returned tag is handed to setRequestTag after the HttpUtil call returns. A load followed by a
 * delete therefore makes two setRequestTag calls, the delete's tag last.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.CoursePlanPark;
import cn.com.brirerel.party.arch.bean.QCoursePlanList;
import cn.com.brirerel.party.arch.contract.CoursePlanContract;
import cn.com.brirerel.party.arch.iinterface.CoursePlanModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class CoursePlanModel implements CoursePlanModelInterface {


    /**
     * Private and set only in the constructor. When it is null, requests still go out but nothing
     * is reported.
     */
    private CoursePlanContract.Presenter mCoursePlanPresenter;

    public CoursePlanModel(CoursePlanContract.Presenter coursePlanPresenter) {
        this.mCoursePlanPresenter = coursePlanPresenter;
    }

    @Override
    public void loadData(QCoursePlanList list) {
        //访问网络获取数据,传入获取的参数(CommonInterfaceable中)
        String requestTag = HttpUtil.getCoursePlanList(list, new CommonInterfaceable() {
            // The list payload is cast to CoursePlanPark with no null check.
            @Override
            public void callbackSuccessed(Object o) {
                if (mCoursePlanPresenter != null) {
                    mCoursePlanPresenter.loadDataSuccess((CoursePlanPark) o);
                }
            }


            @Override
            public void callbackFailed(String msg) {
                if (mCoursePlanPresenter != null) {
                    mCoursePlanPresenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (mCoursePlanPresenter != null) {
            mCoursePlanPresenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void deleteCourse(String courseId) {
        // Only the course id is passed to HttpUtil here. No token is read in this class, unlike
        // CourseHolderModel.courseLoad.
        String requestTag = HttpUtil.deleteCourse(courseId, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object data) {
                if (mCoursePlanPresenter != null) {
                    // The delete reply is passed on as a String, unchanged.
                    mCoursePlanPresenter.deleteCourseSuccess((String) data);
                }
            }

            @Override
            public void callbackFailed(String message) {
                if (mCoursePlanPresenter != null) {
                    mCoursePlanPresenter.showWaring(message);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        // The tag is recorded only when a presenter exists; the delete is sent regardless.
        if(mCoursePlanPresenter!=null){
            mCoursePlanPresenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (mCoursePlanPresenter != null) {
            mCoursePlanPresenter.showWaring(msg);
        }
    }
}
