/*
 * Supplies the home-page and setting repositories, each wrapped around a remote data source
 * obtained from the caller's context. Both methods reject a null context first.
 */
package cn.com.brirerel.party.arch.injection;

import android.content.Context;

import cn.com.brirerel.party.arch.repository.HomePageRepository;
import cn.com.brirerel.party.arch.repository.SettingRepository;
import cn.com.brirerel.party.arch.repository.remote.HomePageRemoteDataSource;
import cn.com.brirerel.party.arch.repository.remote.SettingRemoteDataSource;

import com.google.common.base.Preconditions;

public class Injection {

    public static HomePageRepository provideHomePageRepository(Context context) {
        // Guava's checkNotNull throws NullPointerException on a null context, so no data source is
        // requested with it.
        Preconditions.checkNotNull(context);
        return HomePageRepository.getInstance(HomePageRemoteDataSource.getInstance(context));
    }

    public static SettingRepository provideSettingRepository(Context context) {
        Preconditions.checkNotNull(context);
        return SettingRepository.getInstance(SettingRemoteDataSource.getInstance(context));
    }
}
