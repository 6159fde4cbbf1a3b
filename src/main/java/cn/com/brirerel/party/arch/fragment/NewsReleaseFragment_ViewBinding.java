/*
 * Connects the five toolbar view fields of NewsReleaseFragment to views looked up by id in the
 * given source view, and unbind clears them again. The constructor fails if any required view is
 * absent or of another type.
 */
package cn.com.brirerel.party.arch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class NewsReleaseFragment_ViewBinding implements Unbinder {
    private NewsReleaseFragment target;

    @UiThread
    public NewsReleaseFragment_ViewBinding(NewsReleaseFragment target, View source) {
        this.target = target;

        target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsReleaseFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later unbind call fails at the
        // check above.
        this.target = null;

        target.ivConfirm = null;
        target.tvToolbarTitle = null;
        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.llToolbarLeft = null;
    }
}
