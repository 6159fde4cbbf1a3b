/*
 * Declares the load-and-show cycle for one heart-talk detail. The presenter is queried with a
 * QHeartTalkDetail and receives a HeartTalkDetail bean through a success method, and the view
 * declares that method with the same signature.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.HeartTalkDetail;
import cn.com.brirerel.party.arch.bean.QHeartTalkDetail;

/**
 * Describe : 心得体会详情
 */
public class HeartTalkDetailContract {
    public static abstract class Presenter extends MBasePresenter {
        public abstract void getHeartTalkDetail(QHeartTalkDetail qHeartTalkDetail);

        public abstract void getHeartTalkDetailSuccess(HeartTalkDetail heartTalkDetail);

    }

    public interface View extends MBaseView {
        void getHeartTalkDetailSuccess(HeartTalkDetail heartTalkDetail);

    }
}
