// Stand-in for BidMachine's bundled copy of media3's AudioFocusRequestCompat: the platform
// AudioFocusRequest it builds.
package io.bidmachine.media3.common.audio;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import io.bidmachine.media3.common.AudioAttributes;

public final class AudioFocusRequestCompat {
    public final int focusGain;
    public final AudioAttributes audioAttributes;
    public final boolean willPauseWhenDucked;
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;
    public final AudioFocusRequest request;

    AudioFocusRequestCompat(Builder builder) {
        this.focusGain = builder.focusGain;
        this.audioAttributes = builder.audioAttributes;
        this.willPauseWhenDucked = builder.willPauseWhenDucked;
        this.listener = builder.listener;
        this.handler = builder.handler;
        // The platform AudioFocusRequest is built here on every API level, whereas media3 builds
        // it only from API 26 and leaves the request null on older versions.
        AudioFocusRequest.Builder platform = new AudioFocusRequest.Builder(focusGain)
                .setWillPauseWhenDucked(willPauseWhenDucked)
                .setOnAudioFocusChangeListener(listener, handler);
        if (audioAttributes != null) {
            platform.setAudioAttributes(audioAttributes.getPlatformAudioAttributes());
        }
        this.request = platform.build();
    }

    public Builder buildUpon() {
        return new Builder(focusGain).setAudioAttributes(audioAttributes).setWillPauseWhenDucked(willPauseWhenDucked)
                .setOnAudioFocusChangeListener(listener, handler);
    }

    public static final class Builder {
        int focusGain;
        AudioAttributes audioAttributes;
        boolean willPauseWhenDucked;
        AudioManager.OnAudioFocusChangeListener listener;
        Handler handler;

        public Builder(int focusGain) {
            this.focusGain = focusGain;
        }

        public Builder setAudioAttributes(AudioAttributes audioAttributes) {
            this.audioAttributes = audioAttributes;
            return this;
        }

        public Builder setWillPauseWhenDucked(boolean willPauseWhenDucked) {
            this.willPauseWhenDucked = willPauseWhenDucked;
            return this;
        }

        public Builder setOnAudioFocusChangeListener(AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
            return this;
        }

        public AudioFocusRequestCompat build() {
            return new AudioFocusRequestCompat(this);
        }
    }
}
