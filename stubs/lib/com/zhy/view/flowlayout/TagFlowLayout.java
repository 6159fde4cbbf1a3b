// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (no served artifact): only the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout whose children are the tags of a TagAdapter; tapping a tag reports its position. */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> mAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        populate();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    void populate() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(tagView(mAdapter, i));
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, final int position) {
        View view = adapter.getView(this, position, adapter.getItem(position));
        view.setOnClickListener(v -> {
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick(v, position, this);
            }
        });
        return view;
    }

    public interface OnTagClickListener {
        /** The returned flag is not used by this layout. */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
