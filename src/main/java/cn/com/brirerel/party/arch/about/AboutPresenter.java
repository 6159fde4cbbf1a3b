/*
 * Supplies the About screen's list from four items built in code. ready() creates the beans with
 * name, description, drawable and link, then hands them to the view in one synchronous
 * loadDataFinished call. The constructor keeps the activity both as view and as context and
 * registers itself through setPresenter. onDestroy drops the view, so ready() must not run after
 * it.
 */
package cn.com.brirerel.party.arch.about;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.bean.RegulationProjectItemBean;

import java.util.ArrayList;
import java.util.List;

public class AboutPresenter implements AboutContract.Presenter {
    public String TAG = AboutPresenter.class.getSimpleName();
    private Context context;
    private AboutContract.View aboutView;

    /**
     * Taking AboutActivity rather than the interface lets the same object also serve as the
     * Context.
     */
    public AboutPresenter(AboutActivity view) {
        aboutView = view;
        aboutView.setPresenter(this);
        context = view;
    }

    @Override
    public void ready() {
        // A new list is built on every call, so repeated calls from onResume never pile up
        // duplicate rows.
        List<RegulationProjectItemBean> list = new ArrayList<>();
        RegulationProjectItemBean item1 = new RegulationProjectItemBean.Builder().name("PPP咨询业务手册")
                .desc("在PPP咨询领域，公司一直保持行业领先地位，积极参与政策制定和研究，完成了一批行业标准的制订，完成了大量具有影响力和示范性的PPP项目咨询工作，为政府和相关市场主体提供了卓越而负责任的咨询服务。")
                .res(R.drawable.icon_project_ppp)
                .url("http://c.eqxiu.com/s/jmrSoIcQ")
                .builder();
        RegulationProjectItemBean item2 = new RegulationProjectItemBean.Builder().name("示例电子招投标")
                .desc("严格遵循法律法规、标准规范，依托30年工程咨询行业经验，建成合法合规、规则统一、标准规范的交易平台、招投标专业工具以及行政监督平台，与公共服务平台、信用信息平台实现无缝对接。")
                .res(R.drawable.icon_project_bidding)
                .url("http://g.eqxiu.com/s/MwdXSOuy")
                .builder();
        RegulationProjectItemBean item3 = new RegulationProjectItemBean.Builder().name("交通云教育")
                .desc("“交通云教育”是为用户推出的“互联网+”教育整体解决方案，方案以移动互联网、云计算、大数据等技术为基础，提供云教育平台，实现多媒体教学、培训考试、移动学习以及资源共建共享等功能。")
                .res(R.drawable.icon_project_education)
                .url("http://a.eqxiu.com/s/MUDnETqK?from=sqq")
                .builder();
        RegulationProjectItemBean item4 = new RegulationProjectItemBean.Builder().name("国际工程项目信息管理系统")
                .desc("项目关键信息结合GIS直观展示，分层级、分专题展示，针对项目数据，可自定义快速生成统计报告，多条件自由组合查询，快速生成统计图表，方便企业领导或项目管理人员快速掌握项目总体分布情况。")
                .res(R.drawable.icon_project_gis)
                .url("http://q.eqxiu.com/s/kZUBgNJp")
                .builder();
        // Insertion order here is the order the rows appear on screen.
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        // Runs on the caller's thread before ready() returns; the list always has four items, so
        // the view's no-data branch is not reached from here.
        aboutView.loadDataFinished(list);
    }



    /**
     * Lifecycle callbacks other than onDestroy do nothing; loading is driven by the activity's
     * onResume calling ready().
     */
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
        // setPresenter(null) must run before the field is nulled; afterwards any call to ready()
        // would throw NullPointerException.
        aboutView.setPresenter(null);
        aboutView = null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void setRequestTag(String tag) {

    }
}
