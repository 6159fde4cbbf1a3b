/*
 * Keeps one shared SettingDataSource that passes every call straight to the remote source given on
 * first use, adding no caching or checks of its own. getInstance builds it once, and later
 * arguments are ignored. After destroyInstance drops the static reference, the next getInstance
 * call builds a fresh repository around its new argument.
 */
package cn.com.brirerel.party.arch.repository;

import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.datasource.SettingDataSource;

import com.google.common.base.Preconditions;

public class SettingRepository implements SettingDataSource {
    private static SettingRepository INSTANCE = null;
    public SettingDataSource mRemoteDataSource;//用户服务器端数据源的接口对象

    // 构造方法定义了SettingRepository之间的依赖关系
    private SettingRepository(@NonNull SettingDataSource remoteDataSource) {
        // A null source fails immediately with NullPointerException rather than on the first
        // forwarded call.
        mRemoteDataSource = Preconditions.checkNotNull(remoteDataSource);
    }

    /**
     * 全局只能有一个 Repository 存在,故如下所示
     */
    public static SettingRepository getInstance(SettingDataSource remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new SettingRepository(remoteDataSource);
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public void getNotices(String userid,@NonNull GetTaskCallback callback) {
        // Results reach the caller only through the callback, which is passed on unchanged.
        mRemoteDataSource.getNotices(userid, callback);
    }

    @Override
    public void updateVersion(int versionCode, String source, VersionCallback callback) {
        mRemoteDataSource.updateVersion(versionCode,source,callback);
    }

    @Override
    public void ideaFeedback(String siteId, String content, String image, GetTaskCallback callback) {
        mRemoteDataSource.ideaFeedback(siteId,content,image,callback);
    }

    @Override
    public void setDefaultCompany(String id, int siteId,int type, GetTaskCallback callback) {
        mRemoteDataSource.setDefaultCompany(id,siteId,type,callback);
    }

}
