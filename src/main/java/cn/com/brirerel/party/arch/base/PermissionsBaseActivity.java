package cn.com.brirerel.party.arch.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Activity base that asks for runtime permissions and answers through a {@link PermissionCallback}:
 * hasPermission when every permission is granted, noPermission otherwise. Layout, binding and
 * AppManager are left to the subclass as in NormalBaseActivity.
 */
public abstract class PermissionsBaseActivity extends NormalBaseActivity {

    /**
     * Answer to {@link #requestPermissions(String, int, String[], PermissionCallback)}.
     */
    public interface PermissionCallback {
        /**
         * @param granted the permissions asked for, all granted
         */
        void hasPermission(List<String> granted);

        /**
         * @param denied      the permissions refused
         * @param neverAsk    those of them refused with "don't ask again"
         * @param hasNeverAsk whether neverAsk is not empty: only the system settings can grant them
         */
        void noPermission(List<String> denied, List<String> neverAsk, Boolean hasNeverAsk);
    }

    private final SparseArray<PermissionCallback> mCallbacks = new SparseArray<>();

    /**
     * Asks for the permissions not granted yet. When the system says an explanation is due, the
     * rationale is shown first.
     */
    public void requestPermissions(String rationale, final int requestCode, String[] permissions,
                                   final PermissionCallback callback) {
        final List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        if (missing.isEmpty()) {
            callback.hasPermission(Arrays.asList(permissions));
            return;
        }
        mCallbacks.put(requestCode, callback);
        final String[] ask = missing.toArray(new String[0]);
        if (explain && !TextUtils.isEmpty(rationale)) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok,
                            (dialog, which) -> ActivityCompat.requestPermissions(this, ask, requestCode))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        mCallbacks.remove(requestCode);
                        callback.noPermission(missing, new ArrayList<>(), false);
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, ask, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = mCallbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        mCallbacks.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    neverAsk.add(permissions[i]);
                }
            }
        }
        if (permissions.length > 0 && denied.isEmpty()) {
            callback.hasPermission(granted);
        } else {
            callback.noPermission(denied, neverAsk, !neverAsk.isEmpty());
        }
    }

    /**
     * Shows the message and offers to open this app's page in the system settings; the return
     * from there arrives in onActivityResult with requestCode.
     */
    public void alertAppSetPermission(String message, final int requestCode) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, requestCode);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
