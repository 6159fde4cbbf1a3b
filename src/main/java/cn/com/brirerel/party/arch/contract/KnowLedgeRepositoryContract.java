/*
 * Declares two fetch cycles for the knowledge repository. One fetches a KnowledgeRepositoryPark
 * with a QKnowledgeRepository query, and the other fetches a list of KnowledgeRepository with a
 * QKR query. Each presenter get method has a set method for its result, and the view has a success
 * method taking the same type.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.MBasePresenter;
import cn.com.brirerel.party.arch.base.MBaseView;
import cn.com.brirerel.party.arch.bean.KnowledgeRepository;
import cn.com.brirerel.party.arch.bean.KnowledgeRepositoryPark;
import cn.com.brirerel.party.arch.bean.QKR;
import cn.com.brirerel.party.arch.bean.QKnowledgeRepository;

import java.util.List;

public class KnowLedgeRepositoryContract {

    public static abstract class Presenter extends MBasePresenter {

        public abstract void getKnowLedgeRepository(QKnowledgeRepository qKnowledgeRepository);

        /**
         * Result half of getKnowLedgeRepository; its view counterpart is
         * getKnowLedgeRepositorySuccess.
         */
        public abstract void setKnowLedgeRepository(KnowledgeRepositoryPark knowledgeRepositoryPark);

        public abstract void getKRs(QKR qkr);

        /**
         * Result half of getKRs; its view counterpart is named getKRSuccess, in the singular.
         */
        public abstract void setKRs(List<KnowledgeRepository> knowledgeRepositories);
    }


    public interface View extends MBaseView {
        void getKnowLedgeRepositorySuccess(KnowledgeRepositoryPark knowledgeRepositoryPark);

        void getKRSuccess(List<KnowledgeRepository> knowledgeRepositories);
    }

}
