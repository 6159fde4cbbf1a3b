// Stand-in for ShareSDK's Platform: only the members this app calls.
package cn.sharesdk.framework;

/**
 * A social platform to share to. The platforms' apps are not part of this build: a share is handed
 * over and waits until the platform's app answers it (answer), as the user finishes or drops it
 * there; nothing answers by itself.
 */
public class Platform {
    /** Action code reported for a share. */
    private static final int SHARE = 9;
    private final String name;
    private PlatformActionListener listener;
    private static Platform waiting;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        waiting = this;
    }

    /** The platform's app answers the share last handed to it: sent (onComplete) or failed (onError). */
    public static void answer(boolean sent) {
        Platform p = waiting;
        waiting = null;
        if (p != null && p.listener != null && sent) {
            p.listener.onComplete(p, SHARE, new java.util.HashMap<String, Object>());
        } else if (p != null && p.listener != null) {
            p.listener.onError(p, SHARE, new IllegalStateException(p.name + " did not send the share"));
        }
    }

    /**
     * What to share. Nothing is sent anywhere, so the values are not kept.
     */
    public static class ShareParams {

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setShareType(int shareType) {
        }

        public void setUrl(String url) {
        }

        public void setImagePath(String imagePath) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setTitleUrl(String titleUrl) {
        }
    }
}
