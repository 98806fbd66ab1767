package unnamed;

import android.os.Looper;

public final class DrmSessionHelper implements DrmSessionSource {
  @Override
  public void prepare(Looper playbackLooper, LogSessionKey logSessionKey) {}

  @Override
  public ViewListenerAdapter acquireSession(
      DrmEventDispatcher eventDispatcher, androidx.media3.common.b format) {
    // A format without r needs no session; any other gets a session that already carries error
    // 6001.
    if (format.r == null) {
      return null;
    }
    return new ViewListenerAdapter(new SessionError(new SessionErrorCause(), 6001));
  }

  @Override
  public int getCryptoType(androidx.media3.common.b format) {
    return format.r != null ? 1 : 0;
  }
}
