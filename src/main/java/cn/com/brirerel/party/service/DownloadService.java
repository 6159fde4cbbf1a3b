/*
 * Classifies the device's current connection into one of four int codes through the static
 * getNetworkState method. That method reads the Wi-Fi and mobile states from ConnectivityManager
 * and, for mobile, asks TelephonyManager for the radio type. The Service itself only refuses
 * binding; it holds the codes plus a static networkType field that starts at NETWORK_NONE. If the
 * first lookup throws, a second pass checks Wi-Fi alone, and any path that matches no branch ends
 * in NETWORK_NONE.
 */
package cn.com.brirerel.party.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

import cn.com.brirerel.party.util.LogUtil;

public class DownloadService extends Service {

    /**
     * 手机网络状态：WIFI
     */
    public static int NETWORK_WIFI = 1;
    /**
     * 手机网络状态：2G
     */
    public static int NETWORK_2G = 2;
    /**
     * 手机网络状态：4G
     */
    public static int NETWORK_4G = 3;
    /**
     * 手机网络状态：无网络
     */
    public static int NETWORK_NONE = 4;


    /**
     * 手机网络状态
     */
    public static int networkType = NETWORK_NONE;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 获得手机网络状态
     */
    public static int getNetworkState(Context context) {
        // 获得手机所有连接管理对象
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            // 获得网络连接信息
            NetworkInfo.State wifiSta = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            // Both states are read before any test. If the NetworkInfo for either type is missing,
            // the getState call throws and control jumps to the catch block.
            NetworkInfo.State gpsSta = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
            // This is the mobile-only case: Wi-Fi is anything but CONNECTED while mobile is
            // CONNECTED. With both connected this test fails and the third branch returns
            // NETWORK_WIFI, so Wi-Fi wins.
            if (wifiSta != null && gpsSta != null && NetworkInfo.State.CONNECTED != wifiSta
                    && NetworkInfo.State.CONNECTED == gpsSta) {
                // 手机网络连接成功
                LogUtil.e("PARTY_手机网络__", "手机网络连接成功");

                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int type = telephonyManager.getNetworkType();
                // Only LTE (13) maps to NETWORK_4G. Every other listed radio type, and any
                // unlisted value through default, returns NETWORK_2G; for example HSPA (10) gives
                // 2.
                switch (type) {
                    case TelephonyManager.NETWORK_TYPE_GPRS://1
                    case TelephonyManager.NETWORK_TYPE_EDGE://2
                    case TelephonyManager.NETWORK_TYPE_CDMA://4
                    case TelephonyManager.NETWORK_TYPE_1xRTT://7
                    case TelephonyManager.NETWORK_TYPE_IDEN://11
                        return NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS://3
                    case TelephonyManager.NETWORK_TYPE_EVDO_0://5
                    case TelephonyManager.NETWORK_TYPE_EVDO_A://6
                    case TelephonyManager.NETWORK_TYPE_HSDPA://8
                    case TelephonyManager.NETWORK_TYPE_HSUPA://9
                    case TelephonyManager.NETWORK_TYPE_HSPA://10
                    case TelephonyManager.NETWORK_TYPE_EVDO_B://12
                    case TelephonyManager.NETWORK_TYPE_EHRPD://14
                    case TelephonyManager.NETWORK_TYPE_HSPAP://15
                        return NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_LTE://13
                        return NETWORK_4G;
                    default:
                        return NETWORK_2G;
                }

            } else if (wifiSta != null && gpsSta != null
                    && NetworkInfo.State.CONNECTED != wifiSta
                    && NetworkInfo.State.CONNECTED != gpsSta) {
                // Reached when both states are known and neither is CONNECTED.
                LogUtil.e("PARTY_手机网络__", "手机没有任何的网络");
                // 手机没有任何的网络
                return NETWORK_NONE;
            } else if (wifiSta != null && NetworkInfo.State.CONNECTED == wifiSta) {
                // 无线网络连接成功
                LogUtil.e("PARTY_手机网络__", "WIFI连接成功");
                return NETWORK_WIFI;
            }
        } catch (Exception e) {
            // Fallback after any exception above. It repeats only the Wi-Fi lookup, so a device
            // whose mobile NetworkInfo lookup failed can still report NETWORK_WIFI. A second
            // failure is printed and ignored.
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo.State wifiSta = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

                if (wifiSta != null && NetworkInfo.State.CONNECTED == wifiSta) {
                    // 无线网络连接成功
                    LogUtil.e("PARTY_手机网络__", "WIFI连接成功");
                    return NETWORK_WIFI;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Reached when no branch returned. For example, Wi-Fi is not connected and the mobile
        // state is null, or the fallback finds Wi-Fi not connected.
        return NETWORK_NONE;
    }

}
