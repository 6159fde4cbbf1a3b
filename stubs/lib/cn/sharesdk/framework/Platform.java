// Stand-in for ShareSDK's Platform: only the members this app calls.
package cn.sharesdk.framework;

/**
 * A social platform to share to. The platforms' SDKs are not part of this build, so a share is
 * never sent: it answers onError to the listener.
 */
public class Platform {
    /** Action code reported for a share. */
    private static final int SHARE = 9;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, SHARE, new UnsupportedOperationException(name + " sharing is not available"));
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
