/*
 * Downloads the text of one URL on a background thread with OkHttp and hands it to a
 * CommonInterfaceable on the UI thread. doInBackground fills the sbHTML buffer and returns it, or
 * returns null on a non-2xx status or an I/O error. onPostExecute reports only non-null results,
 * so a failure produces no callback at all.
 */
package cn.com.brirerel.party.html;

import android.os.AsyncTask;

import cn.com.brirerel.party.callback.CommonInterfaceable;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyTask extends AsyncTask<String, Integer, StringBuffer> {
    private StringBuffer sbHTML;
    CommonInterfaceable commonInterfaceable;

    public MyTask(CommonInterfaceable commonInterfaceable) {
        this.commonInterfaceable = commonInterfaceable;
        sbHTML = new StringBuffer();
    }

    @Override
    protected StringBuffer doInBackground(String... params) {
        OkHttpClient mClient;
        Request mRequest;
        // Only the first argument is used; calling execute() with no arguments throws here.
        String url = params[0];

        mClient = new OkHttpClient();
        mRequest = new Request.Builder().url(url).build();

        try {
            Response mResponse = mClient.newCall(mRequest).execute();
            if (mResponse.isSuccessful()) {

                sbHTML.append(mResponse.body().string());
            } else {
                mResponse.close();
                return null;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return sbHTML;
    }


    @Override
    protected void onPostExecute(StringBuffer result) {
        if (result != null && commonInterfaceable != null) {
            commonInterfaceable.callbackSuccessed(result.toString());
        }
        super.onPostExecute(result);
    }
}
