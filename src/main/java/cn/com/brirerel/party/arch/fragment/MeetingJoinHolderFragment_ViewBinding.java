/*
 * Finds the meeting list, its refresh layout and the progress bar by id and assigns them to the
 * fragment's fields; unbind clears them. A missing id or a wrong view type makes the lookup throw,
 * naming the field given in quotes.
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
 * Binds the meeting list, its refresh layout and the progress bar of MeetingJoinHolderFragment.
 */
public class MeetingJoinHolderFragment_ViewBinding implements Unbinder {
  private MeetingJoinHolderFragment target;

  @UiThread
  public MeetingJoinHolderFragment_ViewBinding(MeetingJoinHolderFragment target, View source) {
    this.target = target;

    target.mRvMeetingJoin = Utils.findRequiredViewAsType(source, R.id.rv_meeting_join, "field 'mRvMeetingJoin'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingJoinHolderFragment target = this.target;
    // Only one unbind is allowed: target is nulled below, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views once the fragment's layout is torn down.
    target.mRvMeetingJoin = null;
    target.mRefreshLayout = null;
    target.mProgressBar = null;
  }
}
