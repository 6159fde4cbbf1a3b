package cn.com.brirerel.party;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG = false;
  public static final String APPLICATION_ID = "cn.com.brirerel.party";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "brirerel";
  public static final int VERSION_CODE = 142;
  public static final String VERSION_NAME = "1.4.2";
}
