/*
 * Connects OrgnizeDynamicActivity's @BindView fields and its toolbar click handler to the inflated
 * views, and undoes that in unbind. The two-argument constructor looks up each view in source,
 * casts it to its field type and stores it. The three toolbar-left views also get a debouncing
 * click listener that forwards to onViewClicked and are kept in fields so unbind can detach them.
 * unbind can run only once.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

public class OrgnizeDynamicActivity_ViewBinding implements Unbinder {
  private OrgnizeDynamicActivity target;

  /**
   * Each of these keeps one clicked view so unbind can remove its listener.
   */
  private View view2131296656;

  private View view2131297454;

  private View view2131296761;

  @UiThread
  public OrgnizeDynamicActivity_ViewBinding(OrgnizeDynamicActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgnizeDynamicActivity_ViewBinding(final OrgnizeDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout, and castView throws if the view is not of the field's
    // type; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft' and method 'onViewClicked'");
    target.mIvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    view2131296656 = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft' and method 'onViewClicked'");
    target.mTvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'mLlToolbarLeft' and method 'onViewClicked'");
    target.mLlToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'mLlToolbarLeft'", LinearLayout.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeDynamicActivity target = this.target;
    // A second call throws, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarLeft = null;
    target.mLlToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mProgressBar = null;

    // Clearing the listeners drops their captured reference to the activity.
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
  }
}
