package unnamed;

import android.util.Base64;

/** Makes a new random playback session id on each get() (SessionTracker). */
public final class SessionIdSupplier {
    public final int kind;

    public SessionIdSupplier(int kind) {
        this.kind = kind;
    }

    /** 12 random bytes, Base64 for URLs: a 16-character id. */
    public Object get() {
        byte[] bytes = new byte[12];
        SessionTracker.random.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
