/*
 * Backs the course-assessment screen locally. courseLoad builds three CourseBean entries through
 * the builder and hands the list to the presenter. courseAssess answers any rating with a success
 * callback, and showWaring forwards text. Each presenter call is skipped when the presenter is
 * null.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.CourseBean;
import cn.com.brirerel.party.arch.contract.TodoCourseAssessContract;
import cn.com.brirerel.party.arch.iinterface.TodoCourseAssessModelInterface;

import java.util.ArrayList;
import java.util.List;

public class TodoCourseAssessLocalModel implements TodoCourseAssessModelInterface {

    TodoCourseAssessContract.Presenter presenter;

    public TodoCourseAssessLocalModel(TodoCourseAssessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * organization, page and pageSize are not read, so every call returns the same three courses
     * in the same order.
     */
    @Override
    public void courseLoad(String organization, int page, int pageSize) {
        List<CourseBean> courseBeans = new ArrayList<>();
        // Each entry sets author, name, cover image, date and organization, and the date is passed
        // as a string of digits, not a number.
        CourseBean demoOne = new CourseBean.Builder().withAuthor("author.example").withName("在推进“两学一做”学习教育常态化制度化工作座谈会上").withCover_img("http://cms-bucket.ws.126.net/2019/04/10/ebfc86799a5a49e7ba85e620a8cbbf56.png").withDate("1554309113000").withOrganization("示例单位党支部").build();
        CourseBean demoTwo = new CourseBean.Builder().withAuthor("author.example").withName("引导好经济全球化走向").withCover_img("http://cms-bucket.ws.126.net/2019/04/10/c5f7a40602c847cdab6bfa3bb2828b9a.png").withDate("1554308113000").withOrganization("示例单位党支部").build();
        // The three date strings each shrink by 1000000 from one entry to the next, so the list is
        // in descending order of that value.
        CourseBean demoThree = new CourseBean.Builder().withAuthor("author.example").withName("党的十八大以来经济工作着重抓的三件大事").withCover_img("http://cms-bucket.ws.126.net/2019/04/10/3e301bacaaaa4d0b8a76c1e846cc0756.png").withDate("1554307113000").withOrganization("示例单位党支部").build();
        courseBeans.add(demoOne);
        courseBeans.add(demoTwo);
        courseBeans.add(demoThree);
        if (presenter != null) {
            presenter.setCourseDatas(courseBeans);
        }
    }

    /**
     * courseId and assess are neither checked nor stored, so with a presenter present any pair,
     * including zero or negative values, ends in onCourseAssessSuccess.
     */
    @Override
    public void courseAssess(int courseId, int assess) {
        if (presenter != null) {
            presenter.onCourseAssessSuccess();
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
