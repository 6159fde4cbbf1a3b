/*
 * Binds KnowledgeRepositoryActivity's annotated view fields to views found by id under a root
 * view. It also wires the toolbar back area to onViewClicked through a debouncing click listener.
 * unbind reverses this by clearing every field set here and that click listener; a second unbind
 * throws IllegalStateException.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class KnowledgeRepositoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private KnowledgeRepositoryActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View llToolbarLeftView;

  @UiThread
  public KnowledgeRepositoryActivity_ViewBinding(KnowledgeRepositoryActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeRepositoryActivity_ViewBinding(final KnowledgeRepositoryActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and method, so the error raised for a missing id says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // Debouncing drops rapid repeat taps, so one burst of taps calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.rvKnowledgeRepository = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_repository, "field 'rvKnowledgeRepository'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeRepositoryActivity target = this.target;
    // Guards against a second unbind, which would otherwise proceed with no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.rvKnowledgeRepository = null;
    target.srl = null;
    target.tvLabel = null;
    target.rlFilter = null;

    // Detaching the listener stops it from calling back into the released activity.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
  }
}
