/*
 * Holds the application ID and key strings for a third-party service.
 */
package cn.com.brirerel.party.util;

/**
 * 第三方账号ID
 * 
 */
public class AccountConsts {
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String BUGLY_APP_KEY = "YOUR_BUGLY_APP_KEY";
}
