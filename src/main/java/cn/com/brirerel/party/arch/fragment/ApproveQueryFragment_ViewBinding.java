/*
 * Binds and releases the five toolbar views of ApproveQueryFragment for ButterKnife. The
 * constructor looks up each id in the source view and assigns the typed view to the fragment's
 * package-visible field. unbind clears those fields again, and works once per binding.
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

public class ApproveQueryFragment_ViewBinding implements Unbinder {
    private ApproveQueryFragment target;

    @UiThread
    public ApproveQueryFragment_ViewBinding(ApproveQueryFragment target, View source) {
        this.target = target;

        // Throws, using the given field description, when the id is absent or the view has a
        // different type.
        target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
        target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApproveQueryFragment target = this.target;
        // target acts as a one-shot flag: the first unbind nulls it, so any later call throws
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivConfirm = null;
        target.tvToolbarTitle = null;
        target.ivToolbarLeft = null;
        target.tvToolbarLeft = null;
        target.llToolbarLeft = null;
    }
}
