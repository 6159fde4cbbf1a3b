/*
 * Binds the activity's six view fields to their layout views and routes clicks on the back icon,
 * back text and submit button to onViewClicked through debouncing listeners. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and detaches the
 * listeners, and can succeed only once.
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

public class StudyExperienceActivity_ViewBinding implements Unbinder {
  private StudyExperienceActivity target;

  private View ivToolbarLeftView;

  private View tvToolbarLeftView;

  private View stvSubmitView;

  @UiThread
  public StudyExperienceActivity_ViewBinding(StudyExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyExperienceActivity_ViewBinding(final StudyExperienceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, so every listed view
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // A debouncing listener ignores rapid repeat clicks, which limits duplicate submissions and
    // double finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The edit text, title and progress bar are bound without click handlers.
    target.metContent = Utils.findRequiredViewAsType(source, R.id.met_content, "field 'metContent'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'stvSubmit' and method 'onViewClicked'");
    target.stvSubmit = Utils.castView(view, R.id.stv_submit, "field 'stvSubmit'", SuperTextView.class);
    stvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyExperienceActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.metContent = null;
    target.stvSubmit = null;
    target.tvToolbarTitle = null;
    target.progressBar = null;

    // Detaching listeners drops their references to the activity so the views no longer call back
    // into it.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    stvSubmitView.setOnClickListener(null);
    stvSubmitView = null;
  }
}
