/*
 * Tracks audio focus for a media player and scales the player's volume as focus changes.
 * requestFocus decides whether playback may go on and, when asked to, builds one
 * AudioFocusRequestCompat from the current audio attributes and requests it from the AudioManager.
 * setFocusState records the outcome and passes a volume multiplier to the player only when that
 * multiplier actually changes. abandonFocus hands the request back unless no focus is held. The
 * focus listener attached to the request runs on a Handler bound to the looper given to the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.audio.AudioFocusRequestCompat;
import io.bidmachine.media3.common.audio.AudioManagerCompat;
import io.bidmachine.media3.common.util.Assertions;

public final class AudioFocusManager {
    public final ValueSupplier audioManager;
    public AudioAttributes audioAttributes;
    public io.bidmachine.media3.exoplayer.m player;
    public final Handler handler;
    public AudioFocusRequestCompat focusRequest;
    /**
     * Values used here: 0 means no focus, 1 means the request was refused and 2 means it was
     * granted. requestFocus itself never stores 3 or 4, and 4 selects ducked volume.
     */
    public int focusState;
    public int focusGain;
    public float volumeMultiplier;

    public AudioFocusManager(Context context, Looper looper, io.bidmachine.media3.exoplayer.m m2) {
        this.volumeMultiplier = 1.0f;
        this.audioManager = SupplierUtils.memoize(new ContextSupplier(context, 0));
        this.player = m2;
        this.handler = new Handler(looper);
        this.focusState = 0;
    }

    public final void abandonFocus() {
        // States 0 and 1 mean no focus is held, so there is nothing to hand back; a request that
        // was never built also ends the call.
        if (this.focusState == 1 || this.focusState == 0) {
            return;
        }
        if (this.focusRequest == null) return;
        AudioManagerCompat.abandonAudioFocusRequest((AudioManager) this.audioManager.get(), focusRequest);
    }

    public final void setFocusState(int n) {
        if (this.focusState == n) {
            return;
        }
        this.focusState = n;
        // Ducked playback runs at reduced volume
        float f = n == 4 ? 0.2f : 1.0f;
        // Example: going from 2 to 4 changes the multiplier from 1.0 to 0.2 and notifies the
        // player; going from 2 to 3 keeps 1.0 and skips the call.
        if (this.volumeMultiplier == f) {
            return;
        }
        this.volumeMultiplier = f;
        io.bidmachine.media3.exoplayer.m m2 = this.player;
        if (m2 != null) {
            m2.setVolumeMultiplier(f);
        }
    }

    public final int requestFocus(int n, boolean bl) {
        boolean bl2;
        int n2 = 1;
        // If the caller passes 1 or the gain is not 1, any held focus is dropped, the state resets
        // to 0 and the result is 1.
        if (n == 1 || this.focusGain != 1) {
            this.abandonFocus();
            this.setFocusState(0);
            return 1;
        }
        // Without bl no request is made and the result comes from the current state: -1 after a
        // refusal, 0 in state 3, otherwise 1.
        if (!bl) {
            if (this.focusState == 1) {
                return -1;
            }
            if (this.focusState == 3) {
                return 0;
            }
            return 1;
        }
        if (this.focusState == 2) {
            return 1;
        }
        // The request is built once and then reused. audioAttributes must be set first or
        // checkNotNull throws. Content type 1 turns on pause-when-ducked.
        if (this.focusRequest == null) {
            AudioFocusRequestCompat.Builder builder = this.focusRequest == null ? new AudioFocusRequestCompat.Builder(this.focusGain) : this.focusRequest.buildUpon();
            boolean bl3 = bl2 = false;
            if (this.audioAttributes != null) {
                if (this.audioAttributes.contentType == 1) {
                    bl2 = true;
                }
                bl3 = bl2;
            }
            this.focusRequest = builder.setAudioAttributes(Assertions.checkNotNull(this.audioAttributes)).setWillPauseWhenDucked(bl3).setOnAudioFocusChangeListener(new AudioFocusListener(this, 0), this.handler).build();
        }
        n2 = AudioManagerCompat.requestAudioFocus((AudioManager) this.audioManager.get(), this.focusRequest);
        // Any result other than 1 (AUDIOFOCUS_REQUEST_GRANTED) records a refusal and returns -1.
        if (n2 != 1) {
            this.setFocusState(1);
            return -1;
        }
        this.setFocusState(2);
        return 1;
    }
}
