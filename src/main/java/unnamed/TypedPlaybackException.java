package unnamed;

import androidx.media3.common.PlaybackException;

/** A playback failure for media3 listeners: its type and error code, with the cause's message. */
public final class TypedPlaybackException extends PlaybackException {
    public final int type;

    public TypedPlaybackException(int type, Throwable cause, int errorCode) {
        super(cause.getMessage(), cause, errorCode);
        this.type = type;
    }
}
