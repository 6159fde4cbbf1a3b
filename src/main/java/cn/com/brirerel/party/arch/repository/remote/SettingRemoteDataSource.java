/*
 * Remote settings source, created once with the Context from the first getInstance call and held
 * in a static field. Version checks and default-company uploads go to HttpUtil together with that
 * stored Context and the caller's callback, so results come back only through the callback.
 */
package cn.com.brirerel.party.arch.repository.remote;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.datasource.SettingDataSource;
import cn.com.brirerel.party.net.HttpUtil;

public class SettingRemoteDataSource implements SettingDataSource {
    private static SettingRemoteDataSource INSTANCE;
    private Context context;

    private SettingRemoteDataSource(Context context) {
        this.context = context;
    }

    public static SettingRemoteDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new SettingRemoteDataSource(context);
        }
        return INSTANCE;
    }

    /**
     * app版本升级逻辑处理
     */
    @Override
    public void updateVersion(int versionCode, String source, VersionCallback callback) {
        HttpUtil.updateVersion(context,versionCode,source,callback);
    }

    /**
     * 上传到服务器用户选定的默认公司
     */
    @Override
    public void setDefaultCompany(String id, int siteId,int type, GetTaskCallback callback) {
        // id, siteId and type are handed to HttpUtil unchanged.
        HttpUtil.setDefaultCompany(context,id,siteId,type,callback);
    }

    /**
     * 获取 app 通知数据（未实现）
     */
    @Override
    public void getNotices(String userid, @NonNull GetTaskCallback callback) {

    }

    /**
     * 意见反馈（未实现）
     */
    @Override
    public void ideaFeedback(String siteId, String content, String image, GetTaskCallback callback) {

    }
}
