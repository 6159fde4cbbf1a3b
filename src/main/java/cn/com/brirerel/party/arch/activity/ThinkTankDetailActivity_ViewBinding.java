/*
 * Looks up the detail screen's views by id, stores them in the activity's fields, and routes
 * clicks on the toolbar's left container to the activity's onViewClicked; unbind reverses both.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * a given root. Each lookup fails with an error naming the field if the id is missing or the view
 * has the wrong class. unbind may run only once, because it clears target before anything else.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.widget.SpannableFoldTextView;

public class ThinkTankDetailActivity_ViewBinding implements Unbinder {
  private ThinkTankDetailActivity target;

  /**
   * Holds the same view as llToolbarLeft so unbind can still detach its listener after the
   * activity field is nulled.
   */
  private View view7f0901f9;

  @UiThread
  public ThinkTankDetailActivity_ViewBinding(ThinkTankDetailActivity target) {
    // The decor view holds views only after setContentView, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThinkTankDetailActivity_ViewBinding(final ThinkTankDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    view7f0901f9 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.tvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", SpannableFoldTextView.class);
    target.ivFileThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_file_thumbnail, "field 'ivFileThumbnail'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinkTankDetailActivity target = this.target;
    // Because target is cleared below, a second unbind throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.tvTitle = null;
    target.tvSource = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivFileThumbnail = null;
    target.tvFileName = null;
    target.ivDownload = null;

    // Removing the listener releases the anonymous listener's reference to the activity.
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
  }
}
