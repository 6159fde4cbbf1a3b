/*
 * Computes MD5 digests with a new MessageDigest on each call, so calls share no state. Text is
 * hashed in one step. Files are streamed through a buffer and compared with an expected hex
 * string. Both paths turn bytes into text through toHex.
 */
package cn.com.brirerel.party.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要：字符串与文件，输出小写十六进制。
 */
public class MD5Util {

    /**
     * 16 位 MD5：the middle 16 hex digits (8 to 24) of the 32-digit digest of the UTF-8 text.
     */
    public static String md5To16(String text) {
        return md5(text).substring(8, 24);
    }

    /**
     * 32 位 MD5 of the UTF-8 bytes; null counts as an empty string.
     */
    private static String md5(String text) {
        MessageDigest digest = newDigest();
        byte[] bytes = (text == null ? "" : text).getBytes(Charset.forName("UTF-8"));
        return toHex(digest.digest(bytes));
    }

    /**
     * 校验文件的 MD5，大小写不敏感；a missing file, an empty expected value or a read error gives
     * false.
     */
    public static boolean checkMd5FromFile(File file, String md5) {
        if (file == null || !file.isFile() || md5 == null || md5.trim().isEmpty()) {
            return false;
        }
        MessageDigest digest = newDigest();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The file is digested in chunks of eight times Constants.BUFFER_SIZE bytes, so it
            // never has to fit in memory.
            byte[] buffer = new byte[Constants.BUFFER_SIZE * 8];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Only the expected value is trimmed; toHex gives lowercase, and equalsIgnoreCase also
            // accepts an uppercase expected value.
            return toHex(digest.digest()).equalsIgnoreCase(md5.trim());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this turns a checked
            // exception that cannot occur into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
