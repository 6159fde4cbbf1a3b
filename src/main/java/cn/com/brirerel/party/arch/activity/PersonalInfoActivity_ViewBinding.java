/*
 * Connects a PersonalInfoActivity to its layout: the constructor looks up twelve views by id and
 * stores them in the activity's fields. It routes clicks on eleven of them through debounced
 * listeners to the activity's single onViewClicked(View), which receives the clicked view so it
 * can tell them apart by id. unbind() reverses this by nulling the activity's fields and detaching
 * every listener, and it throws if called a second time.
 */
package cn.com.brirerel.party.arch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.brirerel.party.R;

import com.allen.library.SuperTextView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null state is what marks the bindings as
   * cleared.
   */
  private PersonalInfoActivity target;

  /**
   * Each bound* field keeps a clickable view found in the constructor so unbind() can still remove
   * its listener after the activity's own field has been nulled.
   */
  private View boundIvToolbarLeft;

  private View boundTvToolbarLeft;

  private View boundStvHeadPortrait;

  private View boundStvName;

  private View boundStvSex;

  private View boundStvNation;

  private View boundStvEducation;

  private View boundStvPartyPort;

  private View boundStvPartInTime;

  private View boundStvPhonenum;

  private View boundStvEmail;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The title is the only view bound without a click handler; findRequiredViewAsType throws
    // IllegalStateException naming the field if the id is missing or the view is not a TextView.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // The view is fetched once untyped so the same instance can be cast into the field and also
    // given a listener; the description string is the text used in the exception if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onViewClicked'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    boundIvToolbarLeft = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run, so a
    // fast double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, and every listener in this constructor calls this same
        // method, so onViewClicked must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onViewClicked'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    boundTvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nine profile rows from here on repeat the pattern of the toolbar buttons: find, cast to
    // SuperTextView, remember, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.stv_head_portrait, "field 'stvHeadPortrait' and method 'onViewClicked'");
    target.stvHeadPortrait = Utils.castView(view, R.id.stv_head_portrait, "field 'stvHeadPortrait'", SuperTextView.class);
    boundStvHeadPortrait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_name, "field 'stvName' and method 'onViewClicked'");
    target.stvName = Utils.castView(view, R.id.stv_name, "field 'stvName'", SuperTextView.class);
    boundStvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_sex, "field 'stvSex' and method 'onViewClicked'");
    target.stvSex = Utils.castView(view, R.id.stv_sex, "field 'stvSex'", SuperTextView.class);
    boundStvSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_nation, "field 'stvNation' and method 'onViewClicked'");
    target.stvNation = Utils.castView(view, R.id.stv_nation, "field 'stvNation'", SuperTextView.class);
    boundStvNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_education, "field 'stvEducation' and method 'onViewClicked'");
    target.stvEducation = Utils.castView(view, R.id.stv_education, "field 'stvEducation'", SuperTextView.class);
    boundStvEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_party_port, "field 'stvPartyPort' and method 'onViewClicked'");
    target.stvPartyPort = Utils.castView(view, R.id.stv_party_port, "field 'stvPartyPort'", SuperTextView.class);
    boundStvPartyPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_part_in_time, "field 'stvPartInTime' and method 'onViewClicked'");
    target.stvPartInTime = Utils.castView(view, R.id.stv_part_in_time, "field 'stvPartInTime'", SuperTextView.class);
    boundStvPartInTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_phonenum, "field 'stvPhonenum' and method 'onViewClicked'");
    target.stvPhonenum = Utils.castView(view, R.id.stv_phonenum, "field 'stvPhonenum'", SuperTextView.class);
    boundStvPhonenum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_email, "field 'stvEmail' and method 'onViewClicked'");
    target.stvEmail = Utils.castView(view, R.id.stv_email, "field 'stvEmail'", SuperTextView.class);
    boundStvEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like every other listener here, this one captures target, so the activity stays
        // reachable from the view until unbind() detaches it.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before touching anything else, so a second call finds null and
    // throws instead of working on fields that are already null.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that reads these view fields sees null, so the fields
    // must not be used once unbind() has run.
    target.mTvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.tvToolbarLeft = null;
    target.stvHeadPortrait = null;
    target.stvName = null;
    target.stvSex = null;
    target.stvNation = null;
    target.stvEducation = null;
    target.stvPartyPort = null;
    target.stvPartInTime = null;
    target.stvPhonenum = null;
    target.stvEmail = null;

    // Removing each listener breaks the reference from the view to the anonymous listener that
    // captures the activity; the stored view reference is then dropped as well.
    boundIvToolbarLeft.setOnClickListener(null);
    boundIvToolbarLeft = null;
    boundTvToolbarLeft.setOnClickListener(null);
    boundTvToolbarLeft = null;
    boundStvHeadPortrait.setOnClickListener(null);
    boundStvHeadPortrait = null;
    boundStvName.setOnClickListener(null);
    boundStvName = null;
    boundStvSex.setOnClickListener(null);
    boundStvSex = null;
    boundStvNation.setOnClickListener(null);
    boundStvNation = null;
    boundStvEducation.setOnClickListener(null);
    boundStvEducation = null;
    boundStvPartyPort.setOnClickListener(null);
    boundStvPartyPort = null;
    boundStvPartInTime.setOnClickListener(null);
    boundStvPartInTime = null;
    boundStvPhonenum.setOnClickListener(null);
    boundStvPhonenum = null;
    boundStvEmail.setOnClickListener(null);
    boundStvEmail = null;
  }
}
