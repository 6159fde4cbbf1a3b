/*
 * Declares reading and adding study notes. getStudyNotes takes a QGetStudyNotes query, with
 * results going through setStudyNotes and onGetStudyNotesFinished. addStudyNotes takes a
 * QStudyNotes and reports through addStudyExperienceSuccess, which has no arguments on either the
 * presenter or the view.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;
import cn.com.brirerel.party.arch.bean.QGetStudyNotes;
import cn.com.brirerel.party.arch.bean.QStudyNotes;
import cn.com.brirerel.party.arch.bean.StudyNoteBean;

import java.util.List;

/**
 * @Describe 学习心得
 */
public class StudyExperienceContract {

    public interface Presenter extends BasePresenter {

        void getStudyNotes(QGetStudyNotes qGetStudyNotes);

        void setStudyNotes(List<StudyNoteBean> notes);

        void addStudyNotes(QStudyNotes qStudyNotes);

        void showWaring(String msg);

        void addStudyExperienceSuccess();
    }

    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();

        void showWaring(String msg);

        void onGetStudyNotesFinished(List<StudyNoteBean> notes);

        void addStudyExperienceSuccess();
    }
}
