// Stand-in for media3's HLS media source (androidx.media3.exoplayer.hls.HlsMediaSource), of which
// no version is served. The Factory's source reads the m3u8 playlist through the DataSource.Factory
// it is given (taking the first variant of a multivariant playlist) and plays the segments of that
// media playlist one after another with media3's own progressive support (TS, MP4, AAC...). No
// more: no live reloading, no encryption, no alternate renditions or variant switching.
package androidx.media3.exoplayer.hls;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.ParserException;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UriUtil;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;

import java.io.IOException;

/**
 * Playlist reading happens synchronously in prepareSourceInternal and yields one
 * ConcatenatingMediaSource2 of progressive sources, which becomes the single child source that
 * every period call is handed to. A playlist failure is stored and rethrown from
 * maybeThrowSourceInfoRefreshError until release clears it.
 */
public final class HlsMediaSource extends CompositeMediaSource<Void> {

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory);
        }
    }

    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    @Nullable private MediaSource segments;
    @Nullable private IOException playlistError;

    private HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    /** Reads the playlists on the playback thread; a failure is thrown from the next refresh check. */
    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        try {
            segments = readSegments(mediaItem.localConfiguration.uri);
            prepareChildSource(null, segments);
        } catch (IOException e) {
            playlistError = e;
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (playlistError != null) {
            throw playlistError;
        }
        super.maybeThrowSourceInfoRefreshError();
    }

    @Override
    protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
        // The concatenation's timeline is passed on as it is, so its window manifest is not an
        // HlsManifest, unlike media3's HlsMediaSource.
        refreshSourceInfo(timeline);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return segments.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        segments.releasePeriod(mediaPeriod);
    }

    @Override
    protected void releaseSourceInternal() {
        super.releaseSourceInternal();
        segments = null;
        playlistError = null;
    }

    private MediaSource readSegments(Uri playlistUri) throws IOException {
        String[] lines = read(playlistUri).split("\n");
        boolean multivariant = false;
        for (String line : lines) {
            if (line.trim().startsWith("#EXT-X-STREAM-INF")) {
                multivariant = true;
                break;
            }
        }
        if (multivariant) {
            Uri variantUri = null;
            boolean variantLineNext = false;
            for (String rawLine : lines) {
                String line = rawLine.trim();
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    variantLineNext = true;
                } else if (variantLineNext && !line.isEmpty() && !line.startsWith("#")) {
                    variantUri = UriUtil.resolveToUri(playlistUri.toString(), line);
                    break;
                }
            }
            if (variantUri == null) {
                throw ParserException.createForMalformedManifest("No variant in the playlist", null);
            }
            playlistUri = variantUri;
            lines = read(playlistUri).split("\n");
        }
        ProgressiveMediaSource.Factory segmentFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        ConcatenatingMediaSource2.Builder builder = new ConcatenatingMediaSource2.Builder().setMediaItem(mediaItem);
        long segmentDurationMs = C.TIME_UNSET;
        int segmentCount = 0;
        for (String rawLine : lines) {
            String line = rawLine.trim();
            // The next segment's duration comes from EXTINF in milliseconds, so "#EXTINF:9.009,"
            // gives 9009. A segment with no EXTINF before it is added with C.TIME_UNSET.
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                try {
                    segmentDurationMs = (long) (Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value) * 1000);
                } catch (NumberFormatException e) {
                    throw ParserException.createForMalformedManifest("Bad segment duration: " + line, e);
                }
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                Uri segmentUri = UriUtil.resolveToUri(playlistUri.toString(), line);
                builder.add(segmentFactory.createMediaSource(MediaItem.fromUri(segmentUri)), segmentDurationMs);
                segmentDurationMs = C.TIME_UNSET;
                segmentCount++;
            }
        }
        if (segmentCount == 0) {
            throw ParserException.createForMalformedManifest("No segments in the playlist", null);
        }
        return builder.build();
    }

    private String read(Uri uri) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(uri));
            return Util.fromUtf8Bytes(DataSourceUtil.readToEnd(dataSource));
        } finally {
            DataSourceUtil.closeQuietly(dataSource);
        }
    }
}
