/*
 * Local model for study notes, bound to a concrete StudyExperiencePresenter rather than a contract
 * interface. Its add, get and warning methods all have empty bodies.
 */
package cn.com.brirerel.party.arch.local;

import cn.com.brirerel.party.arch.bean.QGetStudyNotes;
import cn.com.brirerel.party.arch.bean.QStudyNotes;
import cn.com.brirerel.party.arch.iinterface.IStudyExperience;
import cn.com.brirerel.party.arch.presenter.StudyExperiencePresenter;

public class StudyExperienceLocalModel implements IStudyExperience {

    private StudyExperiencePresenter mPresenter;

    public StudyExperienceLocalModel(StudyExperiencePresenter presenter){
        this.mPresenter = presenter;
    }

    /**
     * Neither the note to add nor the query below is read, and nothing comes back through the
     * presenter.
     */
    @Override
    public void addStudyNotes(QStudyNotes studyNotes) {

    }

    @Override
    public void getStudyNotes(QGetStudyNotes notes) {

    }

    /**
     * Unlike the other local models, this does not forward the warning text to the presenter.
     */
    @Override
    public void showWaring(String msg) {

    }
}
