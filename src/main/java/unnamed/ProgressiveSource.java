/*
 * Builds a media3 ProgressiveMediaSource for a single media item from the given data source
 * factory, extractor factory, DRM manager, load error policy and loading interval. It wraps that
 * source so that this source forwards its work to it. The inner source is made once in the
 * constructor, so the item and its settings are fixed for the life of this source.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.WrappingMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/** A progressive media source: media3's ProgressiveMediaSource made from these parts. */
public final class ProgressiveSource extends WrappingMediaSource {
    public ProgressiveSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, ProgressiveMediaExtractor.Factory progressiveMediaExtractorFactory, DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        // The DRM provider lambda ignores the item it is handed and returns the same
        // drmSessionManager each time.
        super(new ProgressiveMediaSource.Factory(dataSourceFactory, progressiveMediaExtractorFactory)
                .setDrmSessionManagerProvider(mediaItemForDrm -> drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
                .createMediaSource(mediaItem));
    }
}
