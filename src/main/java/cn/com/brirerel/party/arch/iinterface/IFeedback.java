/*
 * Declares AddFeedback taking a QFeedback bean, plus showWaring for a message.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QFeedback;

public interface IFeedback{
    void showWaring(String message);
    void AddFeedback(QFeedback bean);
}
