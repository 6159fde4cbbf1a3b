/*
 * Declares the detail fetch for one knowledge repository item. The presenter is queried with a
 * QKnowledgeRepositoryDetail and takes the KnowledgeRepositoryDetailBean result through a setter.
 * The view receives that bean through getKnowLedgeRepositoryDetailSuccess.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryDetailBean;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepositoryDetail;

public class KnowLedgeRepositoryDetailContract {
    public static abstract class Presenter extends MBasePresenter {

        public abstract void getKnowLedgeRepositoryDetail(QKnowledgeRepositoryDetail qKnowledgeRepositoryDetail);

        public abstract void setKnowLedgeRepositoryDetailBean(KnowledgeRepositoryDetailBean knowledgeRepositoryDetailBean);
    }


    public interface View extends MBaseView {
        void getKnowLedgeRepositoryDetailSuccess(KnowledgeRepositoryDetailBean knowledgeRepositoryDetailBean);
    }
}
