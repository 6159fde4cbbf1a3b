package cn.com.brirerel.party.arch.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import cn.com.openlibrary.okhttputils.OkHttpUtils;

/**
 * Base of the abstract contract presenters. Added as an observer of an activity or fragment
 * lifecycle, it keeps the owner's current state in {@link #state} (subclasses pass results to the
 * view only while RESUMED); when the owner is destroyed it cancels the request last tagged with
 * {@link #setRequestTag(String)} and calls {@link #onDestroy()}.
 */
public abstract class MBasePresenter implements LifecycleObserver {
    /**
     * The owner's lifecycle state; null until the first lifecycle event.
     */
    protected Lifecycle.State state;
    private String requestTag;

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
        state = owner.getLifecycle().getCurrentState();
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!TextUtils.isEmpty(requestTag)) {
                OkHttpUtils.getInstance().cancelTag(requestTag);
            }
            onDestroy();
        }
    }

    /**
     * Remembers the tag of the request just sent, so it can be cancelled with the owner.
     */
    public void setRequestTag(String tag) {
        requestTag = tag;
    }

    /**
     * Releases the view and the model once the owner is destroyed.
     */
    protected abstract void onDestroy();

    public abstract void showWaring(String msg);
}
