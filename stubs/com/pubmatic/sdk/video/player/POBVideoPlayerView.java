// Stand-in for PubMatic's POBVideoPlayerView: a plain view whose player state the listener hears
// about; it plays nothing.
package com.pubmatic.sdk.video.player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Plays nothing: its state stays UNKNOWN until stop sets STOPPED, and the listener it stores is
 * never called.
 */
public class POBVideoPlayerView extends FrameLayout implements POBVideoPlayer {
    private POBVideoPlayerListener listener;
    private VideoPlayerState playerState = VideoPlayerState.UNKNOWN;

    public POBVideoPlayerView(Context context) {
        super(context);
    }

    public void setListener(POBVideoPlayerListener listener) {
        this.listener = listener;
    }

    public VideoPlayerState getPlayerState() {
        return playerState;
    }

    public void stop() {
        playerState = VideoPlayerState.STOPPED;
    }

    public interface POBVideoPlayerListener {
        void onReadyToPlay(POBVideoPlayerView view);

        void onBufferUpdate(int percent);

        void onPause();

        void onResume();

        void onStart();

        void onFailure(int errorCode, String errorMessage);

        void onCompletion();

        void onMute(boolean mute);

        void onProgressUpdate(int progress);

        void onClick();
    }
}
