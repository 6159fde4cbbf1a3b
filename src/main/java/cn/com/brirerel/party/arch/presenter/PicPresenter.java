/*
 * Adds nothing to TransformPresenter; it only passes the view to the parent constructor.
 */
package cn.com.brirerel.party.arch.presenter;

import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.contract.TransformContract;

public class PicPresenter extends TransformPresenter {
    public PicPresenter(@NonNull TransformContract.View mView) {
        super(mView);
    }
}
