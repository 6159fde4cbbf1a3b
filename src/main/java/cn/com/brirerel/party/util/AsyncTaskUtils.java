/*
 * Runs onPreExecute on the calling thread, then doInBackground on a new thread, then onPostExecute
 * on the activity's main looper, by sending an empty message to a handler bound to that looper.
 */
package cn.com.brirerel.party.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public abstract class AsyncTaskUtils {
    private Handler handler;
    private Activity activity;

    public abstract void doInBackground();

    public abstract void onPostExecute();

    public abstract void onPreExecute();

    public AsyncTaskUtils(Activity activity) {
        this.activity = activity;
        handler = new Handler(activity.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                onPostExecute();

            }

        };

    }

    public void execute() {
        onPreExecute();
        new Thread() {
            public void run() {
                doInBackground();
                // If doInBackground throws, this message is never sent and onPostExecute does not
                // run.
                handler.sendEmptyMessage(0);
            }
        }.start();
    }
}
