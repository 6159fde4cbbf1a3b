/*
 * Issues the focal-group requests for list, detail, upload, delete and save through HttpUtil and
 * hands each result to a FocalGroupContract presenter set at construction. Every request method
 * follows the same sequence: start the call with a typed callback, then pass the tag HttpUtil
 * returns to setRequestTag. Typed callbacks let each success go to its own presenter method
 * without a cast, while every failure goes to showWaring. A null presenter silently drops both
 * results and tags.
 */
package cn.com.brirerel.party.arch.model;

import cn.com.brirerel.party.arch.bean.FocalGroupBeanPark;
import cn.com.brirerel.party.arch.bean.FocalGroupDetailBean;
import cn.com.brirerel.party.arch.bean.QDelFocalGroup;
import cn.com.brirerel.party.arch.bean.QFocalGroup;
import cn.com.brirerel.party.arch.bean.QFocalGroupCreate;
import cn.com.brirerel.party.arch.bean.QFocalGroupDetail;
import cn.com.brirerel.party.arch.contract.FocalGroupContract;
import cn.com.brirerel.party.arch.iinterface.IFocalGroupInterface;
import cn.com.brirerel.party.callback.CommonInterfaceable;
import cn.com.brirerel.party.net.HttpUtil;

public class FocalGroupModel implements IFocalGroupInterface {
    private FocalGroupContract.Presenter mPresenter;

    public FocalGroupModel(FocalGroupContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void getFocalGroups(QFocalGroup qffGroup) {
        // The callback is typed with FocalGroupBeanPark, so the success method receives the list
        // result without the cast used by untyped callbacks elsewhere.
        String callTag = HttpUtil.getFocalGroups(qffGroup, new CommonInterfaceable<FocalGroupBeanPark>() {
            @Override
            public void callbackSuccessed(FocalGroupBeanPark park) {
                if (mPresenter != null) {
                    mPresenter.setFocalGroupsResult(park);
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
            // The tag comes from this call and is set only after the request is started; each
            // other request method here repeats this step.
            mPresenter.setRequestTag(callTag);
        }
    }

    @Override
    public void showWaring(String msg) {
        // Forwards a warning that does not come from a request callback.
        if (mPresenter != null) {
            mPresenter.showWaring(msg);
        }
    }

    @Override
    public void getFocalGroupDetail(QFocalGroupDetail qFocalGroupDetail) {
        // The detail result arrives already typed as FocalGroupDetailBean and is passed on
        // unchanged.
        String callTag = HttpUtil.getFocalGroupDetail(qFocalGroupDetail, new CommonInterfaceable<FocalGroupDetailBean>() {
            @Override
            public void callbackSuccessed(FocalGroupDetailBean obj) {
                if (mPresenter != null) {
                    mPresenter.setGetFocalGroupDetailResult(obj);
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
            mPresenter.setRequestTag(callTag);
        }

    }

    @Override
    public void uploadFocalGroup(QFocalGroupCreate qffg) {
        // Takes the same QFocalGroupCreate input as saveFocalGroup but uses a separate HttpUtil
        // call, and its success goes to setUploadFocalGroupResult rather than
        // saveFocalGroupSuccess, so the presenter can tell the two outcomes apart.
        String callTag = HttpUtil.uploadFocalGroup(qffg, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String str) {
                if (mPresenter != null) {
                    mPresenter.setUploadFocalGroupResult(str);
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
            mPresenter.setRequestTag(callTag);
        }

    }

    @Override
    public void deleteFocalGroup(QDelFocalGroup qft) {
        // On success msg is the String result of the delete; in callbackFailed the same name
        // carries the error text instead.
        String callTag = HttpUtil.deleteFocalGroup(qft, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String msg) {
                if (mPresenter != null) {
                    mPresenter.deleteFocalGroupSuccess(msg);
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
            mPresenter.setRequestTag(callTag);
        }
    }

    @Override
    public void saveFocalGroup(QFocalGroupCreate focalGroupCreate) {

        // Shares its request type with uploadFocalGroup; only the HttpUtil entry point and the
        // success method differ.
        String callTag = HttpUtil.saveFocalGroup(focalGroupCreate, new CommonInterfaceable<String>() {
            @Override
            public void callbackSuccessed(String msg) {
                if (mPresenter != null) {
                    mPresenter.saveFocalGroupSuccess(msg);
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
            mPresenter.setRequestTag(callTag);
        }

    }
}
