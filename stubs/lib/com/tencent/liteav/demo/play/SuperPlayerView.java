// Stand-in for the Tencent LiteAV demo player's SuperPlayerView: only the members this app calls.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Video player view. The LiteAV player is not part of this build: the view plays the model's URL
 * in an android.widget.VideoView with the system media controls. Play states: 1 playing (also
 * while the screen is paused), 2 ended, 0 idle. Play modes: 1 window, 2 full screen, 3 floating
 * window (which this player does not show; the mode is only recorded).
 */
public class SuperPlayerView extends FrameLayout {
    private final VideoView videoView;
    private PlayerViewCallback callback;
    private int playState;
    private int playMode = 1;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        videoView.setOnCompletionListener(mp -> playState = 2);
        videoView.setOnErrorListener((mp, what, extra) -> {
            playState = 0;
            return false;
        });
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setPlayerViewCallback(PlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithMode(SuperPlayerModel model) {
        videoView.setVideoURI(Uri.parse(model.videoURL));
        videoView.start();
        playState = 1;
    }

    public int getPlayState() {
        return playState;
    }

    public int getPlayMode() {
        return playMode;
    }

    /**
     * Switches the mode; entering full screen asks the callback to hide the rest of the screen and
     * leaving it to show it again.
     */
    public void requestPlayMode(int mode) {
        if (mode == playMode) {
            return;
        }
        int old = playMode;
        playMode = mode;
        if (callback != null && mode == 2) {
            callback.hideViews();
        } else if (callback != null && old == 2) {
            callback.showViews();
        }
    }

    /**
     * Pauses while the screen is away; the play state stays "playing" so onResume goes on.
     */
    public void onPause() {
        videoView.pause();
    }

    public void onResume() {
        if (playState == 1) {
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
    }

    public void resetPlayer() {
        videoView.stopPlayback();
        playState = 0;
    }

    /**
     * What the player asks of its screen.
     */
    public interface PlayerViewCallback {

        void hideViews();

        void showViews();

        void onQuit(int playerType);
    }
}
