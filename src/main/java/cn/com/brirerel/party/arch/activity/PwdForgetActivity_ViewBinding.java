/*
 * Connects PwdForgetActivity's annotated fields and its click handler to views in the layout, and
 * undoes that wiring on unbind. The constructors look up each required view under a root view,
 * which is the window's decor view by default, and store it in the activity's field. For the four
 * clickable views, the binding also keeps a reference and attaches a debouncing listener that
 * forwards to onViewClicked. unbind clears those fields and listeners, and it may run only once.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

import com.allen.library.SuperTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PwdForgetActivity_ViewBinding implements Unbinder {
	/**
	 * Cleared in unbind; a null value marks the bindings as already released.
	 */
	private PwdForgetActivity target;

	/**
	 * Views that carry click listeners, kept so unbind can detach the listeners.
	 */
	private View view2131296656;
	private View view2131297454;
	private View view2131297462;
	private View view2131297096;

	@UiThread
	public PwdForgetActivity_ViewBinding(PwdForgetActivity target) {
		// Uses the whole window's decor view as the search root.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PwdForgetActivity_ViewBinding(final PwdForgetActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with an exception naming the field and method if the layout lacks
		// this view, so a missing id shows up at bind time.
		view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
		target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
		view2131296656 = view;
		// The debouncing listener drops a click that arrives while a previous click is still being
		// handled. It forwards the clicked view so onViewClicked can pick the action by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
		target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
		view2131297454 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views without a click handler are only looked up and cast to the field's type.
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
		target.metPhonenum = Utils.findRequiredViewAsType(source, R.id.met_phonenum, "field 'metPhonenum'", MaterialEditText.class);
		view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
		target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
		view2131297462 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.metVerify = Utils.findRequiredViewAsType(source, R.id.met_verify, "field 'metVerify'", MaterialEditText.class);
		target.metPwdNew = Utils.findRequiredViewAsType(source, R.id.met_pwd_new, "field 'metPwdNew'", MaterialEditText.class);
		target.metPwdNewRe = Utils.findRequiredViewAsType(source, R.id.met_pwd_new_re, "field 'metPwdNewRe'", MaterialEditText.class);
		view = Utils.findRequiredView(source, R.id.stv_submit, "field 'stvSubmit' and method 'onViewClicked'");
		target.stvSubmit = Utils.castView(view, R.id.stv_submit, "field 'stvSubmit'", SuperTextView.class);
		view2131297096 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PwdForgetActivity target = this.target;
		// A second unbind throws instead of clearing things twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivToolbarLeft = null;
		target.tvToolbarLeft = null;
		target.tvToolbarTitle = null;
		target.metPhonenum = null;
		target.tvVerify = null;
		target.metVerify = null;
		target.metPwdNew = null;
		target.metPwdNewRe = null;
		target.stvSubmit = null;
		target.progressBar = null;

		// Detaching the listeners removes the references from these views back to the activity.
		view2131296656.setOnClickListener(null);
		view2131296656 = null;
		view2131297454.setOnClickListener(null);
		view2131297454 = null;
		view2131297462.setOnClickListener(null);
		view2131297462 = null;
		view2131297096.setOnClickListener(null);
		view2131297096 = null;
	}
}
