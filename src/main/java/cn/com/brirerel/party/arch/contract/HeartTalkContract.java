/*
 * Declares a single fetch: the abstract presenter requests data with a QHeartTalk range argument
 * and passes the HeartTalkPark to getHeartTalkSuccess, a name and signature the view repeats.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.HeartTalkPark;
import cn.com.brirerel.party.arch.bean.QHeartTalk;

public class HeartTalkContract {
    /**
     * Abstract class, so a concrete presenter must subclass it and implement both methods.
     */
    public static abstract class  Presenter extends MBasePresenter{

          /**
           * 向Model层获取数据
           * @param args 获取范围参数
           */
          public abstract void getHeartTalk(QHeartTalk args);

          /**
           *   传递至View层
           * @param data 获取到的数据
           */
          public abstract void  getHeartTalkSuccess(HeartTalkPark data);

    }

    public interface  View extends MBaseView{
         public void getHeartTalkSuccess(HeartTalkPark data);
    }
}
