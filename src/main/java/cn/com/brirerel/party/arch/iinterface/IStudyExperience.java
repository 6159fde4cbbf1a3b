/*
 * Declares adding notes with QStudyNotes, fetching them with the separate QGetStudyNotes type, and
 * showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QGetStudyNotes;
import cn.com.brirerel.party.arch.bean.QStudyNotes;

public interface IStudyExperience {
    void showWaring(String message);
    void addStudyNotes(QStudyNotes studyNotes);
    void getStudyNotes(QGetStudyNotes studyNotes);
}
