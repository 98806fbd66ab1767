/*
 * A DrmSessionManager that handles no DRM at all. A clear format gets no session and crypto type
 * 0. A protected format gets crypto type 1 and a session that is already in the error state.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.ErrorStateDrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

public final class DrmSessionHelper implements DrmSessionManager {
  /**
   * Nothing is prepared per player, so the looper and the player id are ignored.
   */
  @Override
  public void setPlayer(Looper playbackLooper, PlayerId logSessionKey) {}

  @Override
  public DrmSession acquireSession(
      DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
    // A format without drmInitData needs no session; any other gets a session that already
    // carries error 6001.
    if (format.drmInitData == null) {
      return null;
    }
    // REASON_UNSUPPORTED_SCHEME reports that the scheme itself is unsupported.
    return new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), 6001));
  }

  @Override
  public int getCryptoType(Format format) {
    // In media3, 1 is the crypto type for unsupported DRM and 0 means none. The split on
    // drmInitData matches the one in acquireSession.
    return format.drmInitData != null ? 1 : 0;
  }
}
