// Stand-in for the Grant library's PermissionsResultAction: only the members this app calls.
package com.anthonycr.grant;

/**
 * What to do once the asked permissions are granted, or when one of them is denied.
 */
public abstract class PermissionsResultAction {

    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
