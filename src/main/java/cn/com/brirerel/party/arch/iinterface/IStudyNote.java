/*
 * Declares fetching a study note with QStudyNote, publishing or deleting a comment, and deleting
 * likes, each through its own bean type. Unlike most of its neighbours, it declares no showWaring.
 */
package cn.com.brirerel.party.arch.iinterface;

import cn.com.brirerel.party.arch.bean.QDeleteComment;
import cn.com.brirerel.party.arch.bean.QDeleteLikes;
import cn.com.brirerel.party.arch.bean.QPublishComment;
import cn.com.brirerel.party.arch.bean.QStudyNote;

public interface IStudyNote {
    void getStudyNote(QStudyNote studyNote);
    void publishComment(QPublishComment publishComment);
    void deleteComment(QDeleteComment deleteComment);
    void deleteLikes(QDeleteLikes deleteLikes);
}
