/*
 * Database-saving helper that so far declares only a log tag constant.
 */
package cn.com.brirerel.party.util;

/**
 * 数据库保存工具类
 */
public class GreenDaoUtils {
	private static final String TAG = "GreenDaoUtils";

}
