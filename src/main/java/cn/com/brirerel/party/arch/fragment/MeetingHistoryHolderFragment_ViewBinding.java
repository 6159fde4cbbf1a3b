/*
 * Finds the progress bar, list and refresh layout by id in the given root and stores them on the
 * fragment's fields, then clears them in unbind. Each lookup throws if the id is missing or the
 * view has another type; the quoted field name only feeds that error message.
 */
package cn.com.brirerel.party.arch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

/**
 * Binds the progress bar, the history list and its refresh layout of MeetingHistoryHolderFragment.
 */
public class MeetingHistoryHolderFragment_ViewBinding implements Unbinder {
  private MeetingHistoryHolderFragment target;

  @UiThread
  public MeetingHistoryHolderFragment_ViewBinding(MeetingHistoryHolderFragment target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRvMeetingHistory = Utils.findRequiredViewAsType(source, R.id.rv_meeting_history, "field 'mRvMeetingHistory'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingHistoryHolderFragment target = this.target;
    // Unbinding works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after its layout is gone.
    target.mProgressBar = null;
    target.mRvMeetingHistory = null;
    target.mRefreshLayout = null;
  }
}
