package cn.com.brirerel.party.arch.activity;

/**
 * Called by PermissionActivity.checkPermission once the permissions asked for are granted.
 */
public interface CheckPermListener {
    void superPermission();
}
