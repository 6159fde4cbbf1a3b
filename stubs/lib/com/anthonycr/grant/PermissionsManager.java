// Stand-in for the Grant library's PermissionsManager: only the members this app calls.
package com.anthonycr.grant;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permission helper: answers at once when every permission is already granted, otherwise
 * asks the system and answers when the activity forwards the result to notifyPermissionsChange.
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private final List<Pending> pending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        pending.add(new Pending(missing, action));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Answers every waiting action that the results decide: onDenied for the first of its
     * permissions denied, onGranted once all of them are granted.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (Pending p : new ArrayList<>(pending)) {
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                if (!p.waiting.contains(permissions[i])) {
                    continue;
                }
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    pending.remove(p);
                    p.action.onDenied(permissions[i]);
                    break;
                }
                p.waiting.remove(permissions[i]);
                if (p.waiting.isEmpty()) {
                    pending.remove(p);
                    p.action.onGranted();
                    break;
                }
            }
        }
    }

    private static class Pending {
        final Set<String> waiting;
        final PermissionsResultAction action;

        Pending(List<String> waiting, PermissionsResultAction action) {
            this.waiting = new HashSet<>(waiting);
            this.action = action;
        }
    }
}
