/*
 * Backs the news-assessment screen locally. newsListLoad wraps one default-built NewsBean in a
 * NewsBeanPark with a fixed total, newsAssess reports success for any rating, and showWaring
 * relays text, all through the same presenter.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.contract.TodoNewsAssessContract;
import cn.com.brirerel.party.arch.iinterface.TodoNewsAssessModelInterface;

import java.util.ArrayList;
import java.util.List;

public class TodoNewsAssessLocalModel implements TodoNewsAssessModelInterface {

    TodoNewsAssessContract.Presenter presenter;

    public TodoNewsAssessLocalModel(TodoNewsAssessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Arguments are ignored, so each call returns one item against a total of 20.
     */
    @Override
    public void newsListLoad(String organization, int page, int pageSize) {
        List<NewsBean> news = new ArrayList<>();
        List<NewsBean.NewsArgs> demoArgs = new ArrayList<>();
        // The builder is called with no fields set, so the item carries the Builder's defaults.
        NewsBean demo = new NewsBean.Builder().build();
        news.add(demo);
        NewsBeanPark newsBeanPark = new NewsBeanPark();
        newsBeanPark.list = news;
        newsBeanPark.totalCount = 20;
        if (presenter != null) {
            presenter.setNewsData(newsBeanPark);
        }
    }

    /**
     * newsId and assess are not checked, so with a presenter present every call ends in
     * onNewsAssessSuccess.
     */
    @Override
    public void newsAssess(int newsId, int assess) {
        if (presenter != null) {
            presenter.onNewsAssessSuccess();
        }
    }

    @Override
    public void showWaring(String msg) {
        if (presenter != null) {
            presenter.showWaring(msg);
        }
    }
}
