/*
 * Binds the views of the file detail screen to the activity's fields and wires two clickable views
 * to the activity. The constructor finds each view by id in the source view and fails when one is
 * missing. The back area and the download icon share one handler, onViewClicked(View), which
 * receives the tapped view and branches on its id. unbind clears every field and both listeners,
 * and can run only once per binding.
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

public class SuperiorFilesDetailActivity_ViewBinding implements Unbinder {
  private SuperiorFilesDetailActivity target;

  private View llToolbarLeftView;

  private View ivDownloadView;

  @UiThread
  public SuperiorFilesDetailActivity_ViewBinding(SuperiorFilesDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperiorFilesDetailActivity_ViewBinding(final SuperiorFilesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    llToolbarLeftView = view;
    // The listener passes the clicked view on, so onViewClicked can tell the back area from the
    // download icon by id; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    // The download icon is found the same way as the back area, and its view is kept in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    // Goes to the same handler as the back area; the switch in onViewClicked picks the download
    // branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperiorFilesDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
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

    // Both listeners are removed from the stored views themselves, so the activity is no longer
    // called after unbind.
    llToolbarLeftView.setOnClickListener(null);
    llToolbarLeftView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
  }
}
