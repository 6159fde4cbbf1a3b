/*
 * Loads one course's detail by id through HttpUtil and sends failure messages to showWaring. A
 * non-null CourseDetailBean goes to onLoadCourseDetailDataFinished. The String that
 * getCourseDetailData returns is passed to setRequestTag after the call.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.CourseDetailBean;
import cn.com.brirerel.party.arch.contract.CourseDetailContract;
import cn.com.brirerel.party.arch.iinterface.CourseDetailModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class CourseDetailModel implements CourseDetailModelInterface {

    private CourseDetailContract.Presenter mPresenter;

    public CourseDetailModel(CourseDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void loadCourseDetailData(String courseId) {
        // detailData holds the request tag returned by HttpUtil, not the course data. The data
        // arrives only through the callback.
        String detailData = HttpUtil.getCourseDetailData(courseId, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                // A null payload is dropped, with no warning.
                if (mPresenter != null&&o!=null) {
                    mPresenter.onLoadCourseDetailDataFinished((CourseDetailBean) o);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (mPresenter != null) {
                    mPresenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        // The tag is recorded only when a presenter exists.
        if(mPresenter!=null){
            mPresenter.setRequestTag(detailData);
        }
    }

    @Override
    public void showWaring(String msg) {
        if(mPresenter!=null){
            mPresenter.showWaring(msg);
        }
    }
}
