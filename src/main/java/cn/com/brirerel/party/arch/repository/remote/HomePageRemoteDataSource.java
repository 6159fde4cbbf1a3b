/*
 * Lazily creates a single remote home page data source that keeps the Context from the first
 * getInstance call. Later calls return the same object and ignore the Context they pass.
 */
package cn.com.brirerel.party.arch.repository.remote;

import android.content.Context;

import cn.com.brirerel.party.arch.datasource.HomePageDataSource;

public class HomePageRemoteDataSource implements HomePageDataSource {
    private static HomePageRemoteDataSource INSTANCE;
    private Context mContext;
    private HomePageRemoteDataSource(Context context) {
        mContext = context;
    }

    public static HomePageRemoteDataSource getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new HomePageRemoteDataSource(context);
        }
        return INSTANCE;
    }
}
