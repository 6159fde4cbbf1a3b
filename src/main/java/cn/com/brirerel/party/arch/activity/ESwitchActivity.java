/*
 * Shows the enterprise platforms available to the signed-in user and switches to the one the user
 * taps. About 200 ms after creation, the presenter loads the list using the stored token. The
 * result arrives in onLoadEnterpriseListFinished, which posts MSG_INIT to MyHandler; msgInit then
 * rebuilds the adapter rows and marks the current platform as checked. Tapping a different
 * platform logs in again with the stored mobile and password and that platform id. A successful
 * login requests the user info, and that callback opens the home page and closes this screen.
 */
package cn.com.brirerel.party.arch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.adapter.CommonRecyclerViewAdapter;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.bean.DataModel;
import cn.com.brirerel.party.arch.bean.EnterpriseBean;
import cn.com.brirerel.party.arch.bean.QLogin;
import cn.com.brirerel.party.arch.bean.QToken;
import cn.com.brirerel.party.arch.bean.UserBean;
import cn.com.brirerel.party.arch.contract.LoginContract;
import cn.com.brirerel.party.arch.presenter.LoginPresenter;
import cn.com.brirerel.party.callback.MyItemClickListener;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.LogUtil;
import cn.com.brirerel.party.util.SharedPreferencesUtil;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;
import cn.com.brirerel.party.util.ToolsUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by this path, not by class.
 */
@Route(path = "/ui/switch")
public class ESwitchActivity extends NormalBaseActivity implements LoginContract.View {

  /**
   * Holds this activity and serves as the Context for the layout manager and the adapter.
   */
  private Activity mContext;

  private static final int MSG_INIT = 101;

  private Unbinder mUnbinder;
  /**
   * Replaced as a whole on each load by onLoadEnterpriseListFinished, then read by msgInit on the
   * handler's thread.
   */
  private ArrayList<EnterpriseBean> enterpriseBeans = new ArrayList<>();
  private CommonRecyclerViewAdapter mRecyclerViewAdapter;
  /**
   * Created in onCreate before initData, which needs it both for the delayed load and for
   * delivering MSG_INIT.
   */
  private MyHandler myHandler;

  /**
   * Created in onCreate, though setPresenter can replace it; callers still check it for null
   * before use.
   */
  private LoginContract.Presenter presenter;

  @Override
  public void startWaiting() {
    // The bar is a ButterKnife-bound view, so the null check covers calls made before binding or
    // after unbinding.
    if (null != progressBar) {
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void endWaiting() {
    if (null != progressBar) {
      progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void onGetUserInfoFinished(UserBean userInfo) {
    //默认登录则跳转到首页
    ARouter.getInstance().
      build("/ui/home/page").
      withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
      navigation();
    finish();
  }

  @Override
  public void loginSuccess(String token, QLogin login) {
    if (null != presenter) {
      presenter.getUserInfo();
    }
  }

  @Override
  public void onLoadEnterpriseListFinished(List<EnterpriseBean> beans) {

    enterpriseBeans.clear();
    enterpriseBeans.addAll(beans);
    myHandler.obtainMessage(MSG_INIT).sendToTarget();
  }

  @Override
  public void showWaring(String s) {
    ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), s);
  }

  @Override
  public void onSendVerifyCodeFinished(String s) {
    LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
  }

  @Override
  public void onIsRegisteredFinished(int i) {
    LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
  }

  @Override
  public void onResetPasswordFinished(String s) {
    LogUtil.e("PARTY_MVP__", getString(R.string.mvp_error));
  }

  @Override
  public void setPresenter(LoginContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @BindView(R.id.iv_toolbar_left)
  ImageView ivToolbarLeft;
  @BindView(R.id.tv_toolbar_left)
  TextView tvToolbarLeft;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.ll_toolbar_left)
  LinearLayout llToolbarLeft;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  /**
   * setContentView must run before ButterKnife.bind so the views exist, and initData comes last
   * because it needs both the handler and the presenter.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_enterprise_switch);
    myHandler = new MyHandler(this);
    mContext = this;
    //初始化路由
    ARouter.getInstance().inject(this);
    mUnbinder = ButterKnife.bind(this);
    AppManager.getAppManager().addActivity(this);
    StatusBarUtil3.setTranslucentAndAssistActivity(this);
    initView();
    presenter = new LoginPresenter(this);
    // Registering the presenter as a lifecycle observer lets it receive this activity's lifecycle
    // events.
    getLifecycle().addObserver(presenter);
    initData();
  }

  /**
   * The list request is posted 200 ms after creation and carries the token read at that moment.
   */
  private void initData() {
    myHandler.postDelayed(() -> {
      if (null != presenter) {
        presenter.loadEnterpriseList(new QToken.Builder().withToken(ToolsUtil.readToken()).build());
      }
    }, 200);
  }

  private void initView() {
    tvToolbarTitle.setText("切换平台");
    tvToolbarTitle.setVisibility(View.VISIBLE);
    ivToolbarLeft.setVisibility(View.VISIBLE);
    tvToolbarLeft.setVisibility(View.VISIBLE);

    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    mRecyclerViewAdapter = new CommonRecyclerViewAdapter(mContext);
    mRecyclerViewAdapter.setOnItemClickListener(new MyItemClickListener() {
      @Override
      public void onItemClick(View v, int adapterPosition) {
        // Only enterprise rows react; the "no data" placeholder row holds a String, so tapping it
        // does nothing.
        if (mRecyclerViewAdapter.getDataList().get(adapterPosition).object instanceof EnterpriseBean) {
          EnterpriseBean bean = ((EnterpriseBean) mRecyclerViewAdapter.getDataList().get(adapterPosition).object);

          if (null != bean) {
            // Re-login reuses the stored mobile under the "username" key and the stored password,
            // changing only the platform id.
            String mobile = SharedPreferencesUtil.getString(NewPartyApplication.getContext(), "username", "");
            String password = ToolsUtil.readPassword();
            // Example: the current platform is 3. Tapping the row with lgcSn 5 logs in with platId
            // 5, while tapping the row with lgcSn 3 just closes the screen.
            if (ToolsUtil.getPlatId() != bean.getLgcSn()) {
              QLogin login = new QLogin.Builder()
                .withMobile(mobile)
                .withPassword(password)
                .withPlatId((int) bean.getLgcSn())
                .build();
              if (null != presenter) {
                presenter.login(login);
              }
            } else {
              finish();
            }
          }
        }
      }

      @Override
      public void onItemLongClick(View v, int adapterPosition) {

      }
    });
    recyclerView.setAdapter(mRecyclerViewAdapter);
    llToolbarLeft.setOnClickListener((v) -> finish());
  }

  /**
   * Static, and holding the activity only through a WeakReference, so a queued message does not
   * keep a destroyed activity alive. If the activity has been collected, the message is dropped.
   */
  private static class MyHandler extends Handler {

    private final WeakReference<ESwitchActivity> mActivity;

    private MyHandler(ESwitchActivity activity) {
      mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {

      super.handleMessage(msg);
      ESwitchActivity activity = mActivity.get();
      if (activity != null) {
        // MSG_INIT is the only code handled; any other message is ignored.
        switch (msg.what) {
          case MSG_INIT:
            activity.msgInit();
            break;
        }
      }
    }
  }

  /**
   * Turns enterpriseBeans into adapter rows of type 855, one per bean. An empty list instead
   * yields a single type 1001 row showing the no-data string.
   */
  private void msgInit() {

    int lgcSn = ToolsUtil.getPlatId();

    List<DataModel> data = new ArrayList<>();
    if (enterpriseBeans != null && enterpriseBeans.size() > 0) {
      for (int i = 0; i < enterpriseBeans.size(); i++) {
        EnterpriseBean bean = enterpriseBeans.get(i);
        // Each flag is cleared before the comparison so that stale checks from an earlier load do
        // not survive. Example: with platform id 2 and beans with lgcSn 1 and 2, the flags become
        // false and true.
        bean.setCheck(false);
        if (lgcSn == bean.getLgcSn()) {
          bean.setCheck(true);
        }
        data.add(new DataModel.Builder().
          type(855).
          object(bean).
          builder());
      }
    } else {
      data.add(new DataModel.Builder().
        type(1001).
        object(getString(R.string.str_no_data)).
        builder());
    }
    mRecyclerViewAdapter.setDataList(data);

    // A full refresh is needed because the whole data list was replaced.
    mRecyclerViewAdapter.notifyDataSetChanged();
  }

}
