/*
 * Declares the presenter and view interfaces for the study-note screen, built on BasePresenter and
 * BaseView. The presenter takes query objects to load notes, publish or delete comments and delete
 * likes. For each of these it also declares a result method with the same name and parameter as a
 * view method, so results and warnings can be passed across unchanged.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.LearningExperienceBean;
import cn.com.brirerel.party.arch.bean.QDeleteComment;
import cn.com.brirerel.party.arch.bean.QDeleteLikes;
import cn.com.brirerel.party.arch.bean.QPublishComment;
import cn.com.brirerel.party.arch.bean.QStudyNote;

import java.util.List;

/**
 * 学习笔记
 */
public class StudyNoteContract {
    public interface Presenter extends BasePresenter {
        void getStudyNote(QStudyNote q);

        void getStudyNoteSucess(List<LearningExperienceBean> list);

        void showWaring(String msg);

        void publishComment(QPublishComment q);

        void publishCommentSucess(String msg);

        void deleteComment(QDeleteComment q);

        void deleteCommentSucess(String msg);

        void deleteLikes(QDeleteLikes q);

        void deleteLikesSucess(String msg);


    }

    /**
     * The BaseView type argument ties a view to this contract's presenter; startWaiting and
     * endWaiting appear only on the view side.
     */
    public interface View extends BaseView<Presenter> {
        void startWaiting();

        void endWaiting();

        void getStudyNoteSucess(List<LearningExperienceBean> list);

        void showWaring(String msg);

        void publishCommentSucess(String msg);

        void deleteCommentSucess(String msg);

        void deleteLikesSucess(String msg);
    }

}
