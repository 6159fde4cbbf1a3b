package cn.com.brirerel.party.arch.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.fragment.TodoFragment;
import cn.com.brirerel.party.arch.utils.ActivityUtils;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.leakcanary.RefWatcher;

@Route(path = "/ui/todo")
public class TodoActivity extends NormalBaseActivity {

  private Context mContext;
  private Unbinder mUnbinder;

  @BindView(R.id.fl_fragment_container)
  FrameLayout flFragmentContainer;

  TodoFragment todoFragment;
  
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    setContentView(R.layout.activity_common);
    // The binding must come after setContentView, because the lookup searches the views that the
    // layout created.
    mUnbinder = ButterKnife.bind(this);

    AppManager.getAppManager().addActivity(this);
    StatusBarUtil3.setTranslucentAndAssistActivity(this);
    getExtraData();

    // After the activity is recreated, the fragment manager restores the earlier fragment into the
    // container, so looking it up first avoids adding a second copy.
    todoFragment =
            (TodoFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    if (todoFragment == null) {
      // A screen of its own: the kept instance may already sit in the home page's to-do tab.
      todoFragment = new TodoFragment();
      ActivityUtils.addFragmentToActivity(
              getSupportFragmentManager(), todoFragment, R.id.fl_fragment_container);
    }
  }

  @Override
  protected void onDestroy() {
    mUnbinder.unbind();
    AppManager.getAppManager().finishActivity(this);
    RefWatcher refWatcher = NewPartyApplication.getRefWatcher(mContext);
    // getRefWatcher can return null, and then leak watching is skipped.
    if (refWatcher != null) {
      refWatcher.watch(this);
    }
    super.onDestroy();
  }

  /**
   * Reads nothing and is empty, but onCreate still calls it before the fragment is set up.
   */
  private void getExtraData() {

  }
}
