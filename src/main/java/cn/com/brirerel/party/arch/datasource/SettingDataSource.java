package cn.com.brirerel.party.arch.datasource;

import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.bean.VersionBean;

/**
 * Data source of the settings screens: version check, default company, notices and feedback.
 */
public interface SettingDataSource {

    /**
     * Result of a settings request.
     */
    interface GetTaskCallback {
        void onSuccussed(Object data);

        void onFailed(String msg);
    }

    /**
     * Result of the version check: the newest version with the server's code and message.
     */
    interface VersionCallback {
        void onVersion(VersionBean bean, int code, String msg);

        void onFailed(String msg);
    }

    void getNotices(String userid, @NonNull GetTaskCallback callback);

    void updateVersion(int versionCode, String source, VersionCallback callback);

    void ideaFeedback(String siteId, String content, String image, GetTaskCallback callback);

    void setDefaultCompany(String id, int siteId, int type, GetTaskCallback callback);
}
