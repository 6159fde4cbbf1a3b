package cn.com.brirerel.party.arch.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.util.AppManager;
import cn.com.brirerel.party.util.StatusBarUtil3;
import cn.com.brirerel.party.util.ToastUtil;

/**
 * Activity base that does the common set-up itself: in onCreate it sets the layout from
 * {@link #setLayout()}, binds the views with ButterKnife, puts the activity on the AppManager
 * stack and makes the status bar translucent, so subclasses may use their views right after
 * super.onCreate. onDestroy unbinds and takes the activity off the stack.
 * {@link #getPermission(Runnable)} runs an action that needs the camera and storage.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity mContext;
    private Unbinder mUnbinder;
    private Runnable mPermissionAction;
    private static final int REQUEST_PERMISSION = 0x7f01;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * @return the layout resource of this screen
     */
    protected abstract int setLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayout());
        mUnbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        StatusBarUtil3.setTranslucentAndAssistActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    /**
     * Runs the action at once when the camera and storage permissions are granted; otherwise asks
     * for them and runs it only if the user grants them all.
     */
    protected void getPermission(Runnable action) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionAction = action;
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSION);
                return;
            }
        }
        action.run();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION || mPermissionAction == null) {
            return;
        }
        Runnable action = mPermissionAction;
        mPermissionAction = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), "权限被拒绝");
                return;
            }
        }
        if (grantResults.length > 0) {
            action.run();
        }
    }

    /**
     * Shows the warning as a toast; subclasses add their own handling after calling it.
     */
    public void showWaring(String msg) {
        ToastUtil.getInstance().showToast(NewPartyApplication.getContext(), msg);
    }
}
