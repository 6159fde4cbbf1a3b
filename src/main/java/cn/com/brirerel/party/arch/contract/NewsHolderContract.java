/*
 * Declares presenter and view interfaces for news: the user's own paged list, a branch's paged
 * list, upload, one item's detail, and deletion. Each presenter request has a set method for its
 * result, mirrored by a view callback. For example, newsLoad goes with setNewsDatas and
 * onNewsLoadFinished.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.bean.QNews;
import cn.com.brirerel.party.arch.bean.QNewsDelete;

public class NewsHolderContract {

    public interface Presenter extends BasePresenter {

        /**
         * Paged by page and size. Unlike newsLoad it takes no branchId, and its result goes
         * through setMyNews and onMyNewsLoadFinished.
         */
        void myNewsLoad(int page, int size);

        void setMyNews(NewsBeanPark newsBean);

        void newsLoad(int page, int size, String branchId);

        void setNewsDatas(NewsBeanPark newsBean);

        void showWaring(String msg);

        void uploadNews(QNews qNews);

        void setUploadNewsResult(String msg);

        void newsDetailLoad(String newsId);

        void setNewsDetail(NewsBean newsBean);

        void newsDelete(QNewsDelete qNewsDelete);

        void setNewsDeleteResult(String msg);
    }

    public interface View extends BaseView<Presenter> {

        void onNewsLoadFinished(NewsBeanPark newsBean);

        void startWaiting();

        void endWaiting();

        void showWaring(String msg);

        void onUploadNewsFinished(String msg);

        void onNewsDetailLoad(NewsBean newsBean);

        void onNewsDeleteFinished(String msg);

        void onMyNewsLoadFinished(NewsBeanPark newsBean);
    }

}
