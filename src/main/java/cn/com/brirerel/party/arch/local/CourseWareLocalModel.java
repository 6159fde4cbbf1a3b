/*
 * Serves courseware requests locally. A load hands the presenter a newly constructed courseware
 * bundle, a delete is accepted without effect, and warnings pass through to the same presenter.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.CourseWareBeanPark;
import cn.com.brirerel.party.arch.bean.QDelCourseWare;
import cn.com.brirerel.party.arch.contract.CourseWareContract;
import cn.com.brirerel.party.arch.iinterface.CourseWareInterface;

public class CourseWareLocalModel implements CourseWareInterface {

    CourseWareContract.Presenter presenter;

    public CourseWareLocalModel(CourseWareContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Module, type and paging arguments are ignored, so the result is the same new
     * CourseWareBeanPark for any start or offset.
     */
    @Override
    public void coursewareLoad(String module, String cType,int start,int offset) {
        if (presenter != null) {
            presenter.setCoursewareDatas(new CourseWareBeanPark());
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }

    /**
     * The body is empty, so the delete request goes nowhere and no callback follows.
     */
    @Override
    public void deleteCourseware(QDelCourseWare qDelCourseWare) {

    }
}
