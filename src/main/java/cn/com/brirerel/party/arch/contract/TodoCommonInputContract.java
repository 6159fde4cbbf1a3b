/*
 * Declares a presenter on BasePresenter and a view on BaseView<Presenter> for uploading a study
 * note given as plain text.
 */
package cn.com.brirerel.party.arch.contract;

import cn.com.brirerel.party.arch.base.BasePresenter;
import cn.com.brirerel.party.arch.base.BaseView;

public class TodoCommonInputContract {
    public interface Presenter extends BasePresenter {
        void showWaring(String msg);

        void studyNoteUpload(String article);

        /**
         * Takes no arguments, like the view's onUploadSuccess, so no server text reaches the view
         * on success.
         */
        void onStudyNoteUploadSuccess();
    }

    public interface View extends BaseView<Presenter> {

        void startWaiting();

        void endWaiting();

        void showWaring(String msg);

        void onUploadSuccess();
    }
}
