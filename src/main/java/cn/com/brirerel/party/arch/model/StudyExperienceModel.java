/*
 * Reads and adds study notes through HttpUtil for a StudyExperiencePresenter. getStudyNotes
 * delivers the notes as a raw List to setStudyNotes, while addStudyNotes reports success only
 * through addStudyExperienceSuccess. Failures from either method go to showWaring. Both register
 * the request tag with the presenter without checking it.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.QGetStudyNotes;
import cn.com.brirerel.party.arch.bean.QStudyNotes;
import cn.com.brirerel.party.arch.iinterface.IStudyExperience;
import cn.com.brirerel.party.arch.presenter.StudyExperiencePresenter;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

import java.util.List;

public class StudyExperienceModel implements IStudyExperience {
    /**
     * Typed as the concrete StudyExperiencePresenter, not a contract interface, so this model
     * works only with that class or its subclasses.
     */
    private StudyExperiencePresenter mPresenter;

    public StudyExperienceModel(StudyExperiencePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getStudyNotes(QGetStudyNotes qGetStudyNotes) {
        // The notes arrive as a raw List, so their element type is not checked before
        // setStudyNotes receives them.
        String requestTag = HttpUtil.getStudyNotes(qGetStudyNotes, new CommonInterfaceable<List>() {
            @Override
            public void callbackSuccessed(List data) {
                if (mPresenter != null) {
                    mPresenter.setStudyNotes(data);
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (mPresenter != null) {
                    mPresenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });

        if (mPresenter != null) {
            mPresenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void addStudyNotes(QStudyNotes qStudyNotes) {
        // The success payload is typed Object and ignored; the presenter learns only that the add
        // succeeded, not what the server returned.
        String requestTag = HttpUtil.addStudyNotes(qStudyNotes, new CommonInterfaceable<Object>() {
            @Override
            public void callbackSuccessed(Object data) {
                if (null != mPresenter) {
                    mPresenter.addStudyExperienceSuccess();
                }
            }

            @Override
            public void callbackFailed(String msg) {
                if (null != mPresenter) {
                    mPresenter.showWaring(msg);
                }
            }

            @Override
            public void reVerified() {

            }
        });

        if (mPresenter != null) {
            mPresenter.setRequestTag(requestTag);
        }
    }

    @Override
    public void showWaring(String str) {
        // Forwards a warning to the presenter if one is set.
        if (null != mPresenter) {
            mPresenter.showWaring(str);
        }
    }
}
