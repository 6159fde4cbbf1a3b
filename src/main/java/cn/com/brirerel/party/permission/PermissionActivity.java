package cn.com.brirerel.party.permission;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.com.brirerel.party.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that runs an action once the runtime permissions it needs are granted, asking the
 * user for the missing ones first.
 */
public class PermissionActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_PERMISSION = 0x5E;

    /**
     * 权限全部获得后执行的操作
     */
    public interface CheckPermListener {
        void superPermission();
    }

    private CheckPermListener mListener;
    private String mDeniedTip;

    /**
     * Runs listener.superPermission() right away when every permission is held; otherwise asks for
     * the missing ones and runs it only if all are granted. deniedTip (or a default text) is shown
     * on refusal.
     */
    public void checkPermission(CheckPermListener listener, String deniedTip, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) listener.superPermission();
            return;
        }
        mListener = listener;
        mDeniedTip = deniedTip;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        CheckPermListener listener = mListener;
        mListener = null;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.getInstance().showToast(this,
                        TextUtils.isEmpty(mDeniedTip) ? "缺少必要权限，请在设置中开启" : mDeniedTip);
                return;
            }
        }
        if (grantResults.length > 0 && listener != null) {
            listener.superPermission();
        }
    }
}
