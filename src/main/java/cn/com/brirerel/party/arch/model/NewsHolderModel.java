/*
 * Turns news operations into HttpUtil calls: upload, one item's detail, the user's own list, a
 * general list by type, and delete. Results go back to the presenter given at construction. Every
 * method hands HttpUtil a CommonInterfaceable whose success branch calls the presenter setter for
 * that operation and whose failure branch passes the message to presenter.showWaring. The returned
 * request tag then goes to presenter.setRequestTag, but only when it is neither null nor empty.
 * The presenter is the only state and every use of it is null-checked. A model built with a null
 * presenter still sends its requests, except detail loads, but delivers nothing.
 */
package cn.com.brirerel.party.arch.model;

import android.text.TextUtils;

import cn.com.brirerel.party.arch.bean.NewsBean;
import cn.com.brirerel.party.arch.bean.NewsBeanPark;
import cn.com.brirerel.party.arch.bean.QNews;
import cn.com.brirerel.party.arch.bean.QNewsDelete;
import cn.com.brirerel.party.arch.contract.NewsHolderContract;
import cn.com.brirerel.party.arch.iinterface.NewsHolderModelInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class NewsHolderModel implements NewsHolderModelInterface {
    /**
     * Package-private and not final; every callback reads this field when it runs, so each one
     * checks it for null again.
     */
    NewsHolderContract.Presenter presenter;

    public NewsHolderModel(NewsHolderContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void uploadNews(QNews newsBean) {
        // The upload's String reply goes to setUploadNewsResult unchanged; nothing is parsed here.
        String requestTag = HttpUtil.uploadNews(newsBean, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String s) {
                if (presenter != null) {
                    presenter.setUploadNewsResult(s);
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
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so a missing tag
        // is never registered.
        if (!TextUtils.isEmpty(requestTag) && presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void newsDetailLoad(String id) {
        // Unlike the other methods here, the detail request is not sent at all when there is no
        // presenter to receive the NewsBean.
        if (presenter != null) {
            String requestTag = HttpUtil.getNewsDetail(id, new CommonInterfaceable<NewsBean>() {
                @Override
                public void callbackSuccessed(NewsBean newsBean) {
                    if (presenter != null) {
                        presenter.setNewsDetail(newsBean);
                    }
                }

                @Override
                public void callbackFailed(String s) {
                    if (presenter != null) {
                        presenter.showWaring(s);
                    }
                }

                @Override
                public void reVerified() {

                }
            });
            if (presenter != null && !TextUtils.isEmpty(requestTag)) {
                presenter.setRequestTag(requestTag);
            }
        }
    }

    @Override
    public void myNewsLoad(int page, int pagesize) {
        // page and pagesize are passed to HttpUtil unchecked, so zero or negative values reach the
        // request as they are.
        String requestTag = HttpUtil.getMyNews(page, pagesize, new CommonInterfaceable<NewsBeanPark>() {
            @Override
            public void callbackSuccessed(NewsBeanPark newsBeanPark) {
                if (presenter != null) {
                    presenter.setMyNews(newsBeanPark);
                }
            }

            @Override
            public void callbackFailed(String s) {
                if (presenter != null) {
                    presenter.showWaring(s);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (!TextUtils.isEmpty(requestTag) && presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void newsLoad(int page, int pagesize, String type) {
        // type chooses which general list is requested; the result goes to setNewsDatas, not to
        // setMyNews, which myNewsLoad uses.
        String requestTag = HttpUtil.getGeneralNews(page, pagesize, type, new CommonInterfaceable<NewsBeanPark>() {
            @Override
            public void callbackSuccessed(NewsBeanPark newsBeanPark) {
                if (presenter != null) {
                    presenter.setNewsDatas(newsBeanPark);
                }
            }

            @Override
            public void callbackFailed(String s) {
                if (presenter != null) {
                    presenter.showWaring(s);
                }
            }

            @Override
            public void reVerified() {

            }
        });
        if (!TextUtils.isEmpty(requestTag) && presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }

    /**
     * Lets code that holds only the model route a warning to the presenter; the warning is dropped
     * silently when there is no presenter.
     */
    @Override
    public void showWaring(String str) {
        if (presenter != null) {
            presenter.showWaring(str);
        }
    }

    @Override
    public void newsDelete(QNewsDelete qNewsDelete) {
        // The delete reply string is passed to setNewsDeleteResult as is, and a failure shares
        // showWaring with every other request in this class.
        String requestTag = HttpUtil.newsDelete(qNewsDelete, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String s) {
                if (presenter != null) {
                    presenter.setNewsDeleteResult(s);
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
        if (!TextUtils.isEmpty(requestTag) && presenter != null) {
            presenter.setRequestTag(requestTag);
        }
    }
}
