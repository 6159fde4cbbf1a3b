/*
 * Declares a notice detail load from a QNoticeDetail bean, plus showWaring for a message.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QNoticeDetail;

public interface NoticeDetailModelInterface{
    void loadNoticeDetailData(QNoticeDetail param);

    void showWaring(String message);
}
