/*
 * Lets a download request from the web view SDK open the URL in whichever app handles ACTION_VIEW
 * for it, ignoring the user agent, MIME type and size.
 */
package cn.com.brirerel.party.Inheritance;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tencent.smtt.sdk.DownloadListener;

public class MyDownloadListenter implements DownloadListener {
	private Activity activity;

	public MyDownloadListenter(Activity activity){
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String
			contentDisposition, String mimetype, long contentLength) {
		Log.e(MyDownloadListenter.class.getSimpleName(), "onDownloadStart :: url ==== >" + url);
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// If no app can open the URI, the exception is logged and the download is dropped.
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(MyDownloadListenter.class.getSimpleName(), "onDownloadStart :: no activity for url", e);
		}
	}
}
