/*
 * Pairs an AudioStreamEventCallback with a Handler on the constructing thread's looper, for one of
 * two owner types. kind records which constructor ran and is also passed to the callback.
 * unregisterCallback detaches the callback from an AudioTrack and drops anything still queued on
 * the handler.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioStreamCallbackHolder {
    public final Handler handler;
    public final Object owner;
    public final Object callback;
    public final int kind;

    public AudioStreamCallbackHolder(AudioStreamOwner audioStreamOwner) {
        kind = 0;
        this.owner = audioStreamOwner;
        // Looper.myLooper() ties the handler to whichever thread runs this constructor.
        this.handler = new Handler(Looper.myLooper());
        this.callback = new AudioStreamEventCallback(this, 0);
    }

    public final void unregisterCallback(AudioTrack audioTrack) {
        if (kind==0) {
            audioTrack.unregisterStreamEventCallback((AudioStreamEventCallback)this.callback);
            // removeCallbacksAndMessages(null) clears every pending post on this handler, so
            // nothing queued before unregistering runs afterwards.
            this.handler.removeCallbacksAndMessages(null);
        } else {
            audioTrack.unregisterStreamEventCallback((AudioStreamEventCallback)this.callback);
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public AudioStreamCallbackHolder(AudioStreamOwnerAlt audioStreamOwnerAlt) {
        kind = 1;
        this.owner = audioStreamOwnerAlt;
        this.handler = new Handler(Looper.myLooper());
        this.callback = new AudioStreamEventCallback(this, 1);
    }
}
