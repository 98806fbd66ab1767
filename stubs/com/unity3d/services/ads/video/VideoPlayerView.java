// Stand-in for Unity Ads' video player view: a plain view that keeps its volume and the duration
// of the video it was given; nothing plays.
package com.unity3d.services.ads.video;

import android.content.Context;
import android.view.View;

public class VideoPlayerView extends View {
    private float volume = 1f;
    private final long duration;

    public VideoPlayerView(Context context, long duration) {
        super(context);
        this.duration = duration;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public long getDuration() {
        return duration;
    }
}
