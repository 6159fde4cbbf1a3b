/*
 * Pairs a presenter and a view for deleting a heart-talk entry. The presenter takes a
 * QHeartTalkDelete request, and its success method carries an isDel string.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QHeartTalkDelete;

/**
 * Describe : 心得体会-删除
 */
public class HeartTalkDeleteContract {
    public static abstract  class  Presenter extends MBasePresenter{
        public abstract void deleteHeartTalk(QHeartTalkDelete qHeartTalkDelete);
        public abstract void deleteHeartTalkSuccess(String isDel);
    }

    public interface  View extends MBaseView{
        /**
         * The view receives isDel typed as a String, with the same signature as the presenter's
         * success method.
         */
        void deleteHeartTalkSuccess(String isDel);
    }
}
