/*
 * Builds the settings screen reached through the "/ui/setting" route: the toolbar back controls
 * close it, one row opens the password-change route, two rows log out, and one row checks for app
 * updates. onCreate sets the layout, then binds the views through ButterKnife, and onDestroy
 * releases that binding. On each resume the update row compares the installed version code with
 * one cached under "versionCode" and shows either the current version or an update prompt.
 */
package cn.com.brirerel.party.arch.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;
import cn.com.brirerel.party.arch.utils.CheckUpdateHelper;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;

@Route(path = "/ui/setting")
public class SettingActivity extends NormalBaseActivity {

    /**
     * Handle returned by ButterKnife.bind; onDestroy uses it to null the bound fields and detach
     * their click listeners.
     */
    private Unbinder mUnbinder;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.stv_pwd_change)
    SuperTextView stvPwdChange;
    @BindView(R.id.stv_login_out)
    SuperTextView stvLoginOut;
    @BindView(R.id.stv_other_login)
    SuperTextView stvOtherLogin;
    @BindView(R.id.stv_app_update)
    SuperTextView stvAppUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, because binding looks up every
        // @BindView id in this content view and fails on ids it cannot find.
        setContentView(R.layout.activity_setting);
        ARouter.getInstance().inject(this);
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);

        // The back arrow and back text made visible here both call finish() in onViewClicked.
        tvToolbarTitle.setText(getString(R.string.setting));
        tvToolbarTitle.setVisibility(View.VISIBLE);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        // The cache is read again on every resume, so a server version stored while this screen
        // was hidden shows up on return.
        super.onResume();
        try {
            int versionCode = ToolsUtil.getVersionCode(NewPartyApplication.getContext());
            String info = SettingActivity.this.getString(R.string.current_version_m) + ToolsUtil.getVersionName(NewPartyApplication.getContext());
            stvAppUpdate.setRightTextColor(Color.parseColor("#000000"));
            try {
                String versionCodeFromServer = ACache.get(NewPartyApplication.getContext()).getAsString("versionCode");
                // A missing or empty cache entry counts as 0, which no positive local code is
                // below, so no update is offered; e.g. local 12 with cached "15" gives 15 > 12 and
                // the prompt, while cached "12" keeps the current-version text.
                int versionCodeServer = !TextUtils.isEmpty(versionCodeFromServer) ? Integer.parseInt(versionCodeFromServer) : 0;
                if (versionCodeServer > versionCode) {
                    //有新版本
                    info = SettingActivity.this.getString(R.string.new_version_update_plz);
                    stvAppUpdate.setRightTextColor(Color.parseColor("#E07C7C"));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            stvAppUpdate.setRightString(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_left, R.id.stv_pwd_change, R.id.stv_login_out, R.id.stv_other_login, R.id.stv_app_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
            case R.id.tv_toolbar_left:
                finish();
                break;
            case R.id.stv_pwd_change:
                ARouter.getInstance().build("/ui/pwd_change").navigation();
                break;
            case R.id.stv_login_out:
                //清空用户token
                ToolsUtil.writeToken("", 0L);
                // Started from the application context rather than this activity, which Android
                // allows only with FLAG_ACTIVITY_NEW_TASK; this screen is not finished here.
                Intent intent = LoginActivity.newInstance(NewPartyApplication.getContext());
                //添加一个标记，标记新的 Activity 在一个新的任务中打开
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NewPartyApplication.getContext().startActivity(intent);
                break;
            case R.id.stv_other_login:
                // Same steps as the log-out row: the token is blanked and the login screen opened
                // in a new task.
                ToolsUtil.writeToken("", 0L);
                Intent intent2 = LoginActivity.newInstance(NewPartyApplication.getContext());
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NewPartyApplication.getContext().startActivity(intent2);
                break;
            case R.id.stv_app_update:
                // A new helper is built on every tap, given the update row and this activity.
                CheckUpdateHelper helper = new CheckUpdateHelper.Builder().withView(stvAppUpdate).withActivity(SettingActivity.this).build();
                helper.versionCheck();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws once bindings are cleared, so it is called only here, once per bind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
