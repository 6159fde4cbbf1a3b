/*
 * Declares uploading a QNews bean, fetching a detail by id and cancelling a flow with QCancelFlow,
 * with no showWaring; QCancelFlow is also what TransformInterface.cancelFlow takes.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QCancelFlow;
import cn.com.brirerel.party.arch.bean.QNews;

public interface IEditNews{
    void uploadNews(QNews news);
    void getDetail(String id);
    void cancelFlow(QCancelFlow params);
}
