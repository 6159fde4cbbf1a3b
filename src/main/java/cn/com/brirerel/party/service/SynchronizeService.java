/*
 * Started service that cannot be bound. It reads an optional "sync_obj" string extra and returns
 * the default result of Service.onStartCommand on every path, whether or not the extra is present.
 */
package cn.com.brirerel.party.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.com.brirerel.party.NewPartyApplication;

public class SynchronizeService extends Service {

    private static final String TAG = "SynchronizeService";

    public SynchronizeService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId) {
        // intent is null when the system restarts the service after its process was killed, which
        // the default sticky result allows.
        if (intent != null) {
            String syncObj = intent.getStringExtra("sync_obj");
            NewPartyApplication.getContext();
            if (TextUtils.isEmpty(syncObj)) {
                return super.onStartCommand(intent, flags, startId);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
