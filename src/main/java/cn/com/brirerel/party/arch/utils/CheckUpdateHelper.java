/*
 * Asks the server for the latest and minimum app versions and acts on the answer: it opens the
 * update screen as forced or optional, or shows a dialog saying the app is current. versionCheck
 * disables the optional trigger view and calls checkMinVersionCode. The callback it passes runs
 * after a reply, an error or a parse failure, re-enables the view and then compares versions.
 * Reply fields are stored both in this helper's fields and in ACache under fixed keys. Instances
 * come from the Builder, which sets only the view and the activity.
 */
package cn.com.brirerel.party.arch.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.com.brirerel.party.NewPartyApplication;
import cn.com.brirerel.party.R;
import cn.com.brirerel.party.callback.Callback;
import cn.com.brirerel.party.start.AppUpdateActivity;
import cn.com.brirerel.party.util.DialogUtil;
import cn.com.brirerel.party.util.ToolsUtil;
import cn.com.openlibrary.asimplecache.ACache;
import cn.com.openlibrary.okhttputils.OkHttpUtils;
import cn.com.openlibrary.okhttputils.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpdateHelper {
    private View view;
    private Activity activity;
    private Dialog dialog;
    private int mMinVersionCode;
    private int mLocalVersionCode;
    /**
     * Set only by a successful reply; if it stays 0, the check produced no usable data.
     */
    private int mVersionCode;
    private String apkDownloadUrl;
    private String mMd5CheckCode;
    private String versionInfo;

    private CheckUpdateHelper(Builder builder) {
        view = builder.view;
        activity = builder.activity;
    }

    public void versionCheck() {

        // Disabling the view blocks repeat taps while the request is in flight. view is null when
        // the Builder set none.
        if (view != null) {
            //点击检测版本，
            view.setEnabled(false);
        }
        checkMinVersionCode(new Callback() {
            @Override
            public void callback() {
                if (view != null) {
                    view.setEnabled(true);
                }
                // A failed request leaves the version code at 0 and shows nothing.
                if (mVersionCode == 0) {
                    return;
                }
                // Read from the cache rather than the field, so a reply without versionInfo shows
                // the text saved on an earlier run; "|" separators become line breaks.
                String mVersionInfo = ACache.get(activity).getAsString("versionInfo");
                if (!TextUtils.isEmpty(mVersionInfo)) {
                    mVersionInfo = mVersionInfo.replace("|", "\n");
                }
                // The local code is read at comparison time, after the reply has arrived.
                mLocalVersionCode = ToolsUtil.getVersionCode(activity);
                // The forced case is tested first. With min 5, latest 8 and local 5 the update is
                // mandatory, local 6 makes it optional, and local 8 shows the newest-version
                // dialog.
                if (mMinVersionCode >= mLocalVersionCode) {
                    //必须更新
                    Intent intent = AppUpdateActivity.newInstance(activity, mVersionInfo,
                                apkDownloadUrl, mMd5CheckCode, mVersionCode, mMinVersionCode,
                                mLocalVersionCode, true);

                    // The update screen starts only if canBeStarted accepts the intent; otherwise
                    // nothing is shown.
                    if (ToolsUtil.canBeStarted(activity, intent, false)) {
                            activity.startActivity(intent);
                        }
                } else if (mLocalVersionCode < mVersionCode) {
                    //选择更新
                    Intent intent = AppUpdateActivity.newInstance(activity, mVersionInfo,
                                apkDownloadUrl, mMd5CheckCode, mVersionCode, mMinVersionCode,
                                mLocalVersionCode, false);
                    if (ToolsUtil.canBeStarted(activity, intent, false)) {
                            activity.startActivity(intent);
                        }
                } else {
                    //已是最新版本
                    dialog = DialogUtil.showAlert(activity, null,
                            R.drawable.popup_icon_hint,
                             activity.getString(R.string.str_version_newest),
                            null, activity.getString(R.string.sure), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    },false);
                }
            }
        });
    }

    private void checkMinVersionCode(final Callback callback) {
        // The endpoint path is appended to the base URL ToolsUtil returns for the application
        // context.
        String url = ToolsUtil.getBaseSysUrl(NewPartyApplication.getContext()) + "api/pcversion/findOne";
        OkHttpUtils
                .get(url)
                .tag(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A reply without code counts as 1, a failure; only code 0 reads the
                            // version entity.
                            int code = jsonObject.has("code") ? jsonObject.getInt("code") : 1;
                            if (code == 0) {
                                if (jsonObject.has("pcVersionEntity")) {
                                    jsonObject = jsonObject.getJSONObject("pcVersionEntity");
                                    if (jsonObject != null) {
                                        try {
                                            // If versionCode is missing after minVersionCode was
                                            // read, mVersionCode stays 0 and versionCheck stops
                                            // early. If minVersionCode is missing, neither field
                                            // is set.
                                            mMinVersionCode = jsonObject.getInt("minVersionCode");
                                            mVersionCode = jsonObject.getInt("versionCode");
                                            // Each optional string has its own try, so a missing
                                            // versionInfo, md5 or URL does not stop the others. A
                                            // missing one keeps its earlier field value and cache
                                            // entry.
                                            try {
                                                versionInfo = jsonObject.getString("versionInfo");
                                                ACache.get(activity).put("versionInfo", versionInfo);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                mMd5CheckCode = jsonObject.getString("md5CheckCode");
                                                ACache.get(activity).put("md5CheckCode", mMd5CheckCode);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                apkDownloadUrl = jsonObject.getString("updateUrl");
                                                ACache.get(activity).put("updateUrl", apkDownloadUrl);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                                // The callback runs on success, on a non-zero code, on a parse
                                // failure and in onError, so the view is re-enabled in each of
                                // those cases.
                                callback.callback();
                            } else {
                                callback.callback();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            callback.callback();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The library's default error handling runs before the callback.
                        super.onError(call, response, e);
                        callback.callback();
                    }

                    @Override
                    public void resetCallback() {

                    }
                });
    }

    /**
     * Both values are optional to the Builder, but the activity is used for the cache, the version
     * lookup, the dialog and the update screen.
     */
    public static final class Builder {
        private View view;
        private Activity activity;

        public Builder() {
        }

        public Builder withView(View val) {
            view = val;
            return this;
        }

        public Builder withActivity(Activity val) {
            activity = val;
            return this;
        }

        public CheckUpdateHelper build() {
            return new CheckUpdateHelper(this);
        }
    }
}
