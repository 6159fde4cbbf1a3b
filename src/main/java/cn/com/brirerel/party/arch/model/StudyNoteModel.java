/*
 * Fetches study notes and, for those notes, publishes comments, deletes likes and deletes comments
 * over HTTP, handing each outcome to the StudyNoteContract presenter given at construction. All
 * four methods follow one pattern: they start a request through HttpUtil with an anonymous
 * callback, then pass the returned request tag to the presenter through setRequestTag. Each
 * success goes to its own presenter method, while every failure goes to showWaring. Each presenter
 * call is skipped when the presenter is null.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QDeleteComment;
import cn.com.brirerel.party.arch.bean.QDeleteLikes;
import cn.com.brirerel.party.arch.bean.QPublishComment;
import cn.com.brirerel.party.arch.bean.QStudyNote;
import cn.com.brirerel.party.arch.contract.StudyNoteContract;
import cn.com.brirerel.party.arch.iinterface.IStudyNote;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

import java.util.List;

public class StudyNoteModel implements IStudyNote {

    /**
     * Package-private and set only in the constructor; if it is null, both responses and request
     * tags are dropped without notice.
     */
    StudyNoteContract.Presenter mPresenter;

    public StudyNoteModel(StudyNoteContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getStudyNote(QStudyNote qStudyNote) {

        // The callback is raw, so the result arrives as Object and is cast to List below; a result
        // of any other type would throw ClassCastException inside the callback.
        String tag = HttpUtil.getStudyNoteList(qStudyNote, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {
                // A null result passes the cast and reaches getStudyNoteSucess as null.
                if (mPresenter != null) mPresenter.getStudyNoteSucess((List) o);
            }

            @Override
            public void callbackFailed(String s) {
                if (mPresenter != null) mPresenter.showWaring(s);
            }

            @Override
            public void reVerified() {

            }
        });
        // The tag is only known once HttpUtil has started the request, so it is handed over after
        // the call rather than before it.
        if (null != mPresenter) mPresenter.setRequestTag(tag);
    }

    @Override
    public void publishComment(QPublishComment qPublishComment) {

        String tag = HttpUtil.publishComment(qPublishComment, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {

                // Unlike the list fetch, the success payload here is cast to String, as in the two
                // delete methods.
                if (mPresenter != null) mPresenter.publishCommentSucess((String) o);
            }

            @Override
            public void callbackFailed(String s) {

                if (mPresenter != null) mPresenter.showWaring(s);
            }

            @Override
            public void reVerified() {

            }
        });
        if (null != mPresenter) mPresenter.setRequestTag(tag);
    }

    @Override
    public void deleteLikes(QDeleteLikes qDeleteLikes) {
        String tag = HttpUtil.deleteLikes(qDeleteLikes, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {

                if (mPresenter != null) mPresenter.deleteLikesSucess((String) o);
            }

            @Override
            public void callbackFailed(String s) {

                if (mPresenter != null) mPresenter.showWaring(s);
            }

            @Override
            public void reVerified() {

            }
        });
        if (null != mPresenter) mPresenter.setRequestTag(tag);
    }

    @Override
    public void deleteComment(QDeleteComment qDeleteComment) {

        String tag = HttpUtil.deleteComment(qDeleteComment, new CommonInterfaceable() {
            @Override
            public void callbackSuccessed(Object o) {

                if (mPresenter != null) mPresenter.deleteCommentSucess((String) o);
            }

            @Override
            public void callbackFailed(String s) {

                if (mPresenter != null) mPresenter.showWaring(s);
            }

            @Override
            public void reVerified() {

            }
        });
        if (null != mPresenter) mPresenter.setRequestTag(tag);
    }
}
