// Stand-in for com.sivin.BannerAdapter (no served artifact): only the members this app calls.
package com.sivin;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/** The pages of a Banner: the subclass puts each item's image and caption into the given views. */
public abstract class BannerAdapter<T> {
    private final List<T> mDatas;

    public BannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    protected abstract void bindImage(ImageView iv, T model);

    protected abstract void bindTips(TextView tv, T model);

    int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    void bindImageAt(ImageView iv, int position) {
        bindImage(iv, mDatas.get(position));
    }

    void bindTipsAt(TextView tv, int position) {
        bindTips(tv, mDatas.get(position));
    }
}
