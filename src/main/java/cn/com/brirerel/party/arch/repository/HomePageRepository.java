/*
 * Keeps one process-wide repository that wraps a remote HomePageDataSource. getInstance creates it
 * on the first call, and later calls return that same object and ignore their argument until
 * destroyInstance clears the static reference.
 */
package cn.com.brirerel.party.arch.repository;

import android.support.annotation.NonNull;

import cn.com.brirerel.party.arch.datasource.HomePageDataSource;

import com.google.common.base.Preconditions;

public class HomePageRepository implements HomePageDataSource {
    private static HomePageRepository INSTANCE = null;
    public HomePageDataSource mRemoteDataSource;//用户服务器端数据源的接口对象

    // 构造方法定义了HomePageRepository之间的依赖关系
    private HomePageRepository(@NonNull HomePageDataSource remoteDataSource) {
        // checkNotNull throws NullPointerException here, at construction, rather than on some
        // later call.
        mRemoteDataSource = Preconditions.checkNotNull(remoteDataSource);
    }

    /**
     * 全局只能有一个 Repository 存在,故如下所示
     */
    public static HomePageRepository getInstance(HomePageDataSource remoteDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new HomePageRepository(remoteDataSource);
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

}
