/*
 * Loads courseware detail by id and sends progress updates, both through HttpUtil. Detail replies
 * go to onLoadFinished as a CourseWareDetailBean, failures go to showWaring, and the load's
 * request tag goes to setRequestTag. Progress updates pass their String reply to
 * updateProcessFinished.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.CourseWareDetailBean;
import cn.com.brirerel.party.arch.bean.QUpdateProcessBean;
import cn.com.brirerel.party.arch.contract.CourseWareDetailContract;
import cn.com.brirerel.party.arch.iinterface.CourseWareDetailModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class CourseWareDetailModel implements CourseWareDetailModelInterface {

    private CourseWareDetailContract.Presenter mPresenter;

    public CourseWareDetailModel(CourseWareDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void loadData(String courseWareId) {
        // The returned String is the request tag, not the detail data.
        String courseWareDetailData = HttpUtil.getCourseWareDetailData(courseWareId, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                // No null check on the payload, so a null reply reaches onLoadFinished as null.
                if (mPresenter != null) {
                    mPresenter.onLoadFinished((CourseWareDetailBean) o);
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
        if (mPresenter != null) {
            mPresenter.setRequestTag(courseWareDetailData);
        }
    }

    @Override
    public void showWaring(String msg) {
        if (mPresenter != null) {
            mPresenter.showWaring(msg);
        }
    }

    @Override
    public void updateProcess(QUpdateProcessBean bean) {
        // No request tag is kept for progress updates, unlike the detail load.
        HttpUtil.updateProcess(bean, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                if (mPresenter != null) {
                    mPresenter.updateProcessFinished((String) o);
                }
            }

            @Override
            public void callbackFailed(String msg) {

            }

            @Override
            public void reVerified() {

            }
        });
    }
}
