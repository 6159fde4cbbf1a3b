/*
 * Pairs a presenter and a view for creating a heart-talk entry. The presenter takes a
 * QHeartTalkCreate request and reports success with an actId string.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.QHeartTalkCreate;

/**
 * Describe : 心得体会-创建
 */
public class HeartTalkCreateContract {
    public static abstract class Presenter extends MBasePresenter{
        public abstract void createHeartTalk(QHeartTalkCreate qHeartTalkCreate);
        /**
         * Has the same signature as the view's callback, so the actId string can be handed to the
         * view unchanged.
         */
        public abstract void createHeartTalkSuccess(String actId);
    }

    public interface  View extends MBaseView{
        void createHeartTalkSuccess(String actId);
    }
}
