/*
 * Holds four precompiled patterns; each check method rejects null and then matches the whole
 * input.
 */
package cn.com.brirerel.party.util;

import java.util.regex.Pattern;

/**
 * 登录、找回密码、修改密码页面的格式校验。A null input fails every check.
 */
public class RegexUtil {

    /** 账号手机号：1 开头的 11 位数字（含游客账号 10000000000） */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 真实手机号段：13x 到 19x */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** 4 位以上，不含空白 */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{4,}$");

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkMobile(String mobile) {
        // Stricter than checkPhone: it also rejects a second digit of 0 to 2, e.g. "12345678901"
        // passes checkPhone but fails here.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
