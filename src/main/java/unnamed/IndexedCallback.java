package unnamed;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.ExtractorsFactory;

/**
 * Callbacks told apart by kind; target's type depends on the kind. Kind 13 holds an
 * ExtractorsFactory and makes the progressive extractor of each media period from it. Kind 3
 * holds a MainActivity and, run, hides its overlay controls (OverlayController's auto-hide).
 */
public final class IndexedCallback implements ProgressiveMediaExtractor.Factory, Runnable {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        switch (kind) {
            case 13:
                return new BundledExtractorsAdapter((ExtractorsFactory) target);
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                com.player.zid.MainActivity activity = (com.player.zid.MainActivity) target;
                if (activity.overlayLayout != null) {
                    activity.overlayLayout.setVisibility(android.view.View.GONE);
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
