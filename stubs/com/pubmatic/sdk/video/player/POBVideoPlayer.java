// Stand-in for PubMatic's POBVideoPlayer: the states of its video player.
package com.pubmatic.sdk.video.player;

public interface POBVideoPlayer {
    enum VideoPlayerState {
        UNKNOWN,
        LOADED,
        PLAYING,
        PAUSED,
        STOPPED,
        COMPLETE,
        ERROR
    }
}
