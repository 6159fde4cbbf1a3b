// Stand-in for ShareSDK's ShareSDK: only the members this app calls.
package cn.sharesdk.framework;

/**
 * Gives the platform of a name ("Wechat", "QQ", ...). A share waits for the platform's answer (Platform.answer).
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
