/*
 * Describes one window of a media timeline: its media item, manifest tag, start times, live
 * configuration, default position, duration and the span of periods it covers. Instances are
 * mutable: the constructor leaves the tag and media item at their placeholders, and set overwrites
 * every field and clears isPlaceholder. equals and hashCode use the same fields and leave out
 * manifest and isLive. PLACEHOLDER_TIMELINE is the default MediaItem, built once in the static
 * block.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Collections;
import java.util.List;

public final class TimelineWindow
        implements StateBundle
{
  /**
   * Default tag; Object keeps reference equality, so only this instance matches it in equals.
   */
  public static final Object UNSET_MANIFEST = new Object();
  public static final Object UNSET_TRACK = new Object();
  public static final MediaItem PLACEHOLDER_TIMELINE;
  public Object tag;
  public MediaItem mediaItem;
  /**
   * Tag from the media item's local configuration, or null when there is none.
   */
  public Object manifest;
  /**
   * Fields ending in Ms hold milliseconds; those ending in Us hold microseconds.
   */
  public long presentationStartTimeMs;
  public long windowStartTimeMs;
  public long elapsedRealtimeEpochOffsetMs;
  public boolean isSeekable;
  public boolean isDynamic;
  public boolean isLive;
  public MediaItem.LiveConfiguration liveConfiguration;
  public boolean isPlaceholder;
  public long defaultPositionUs;
  public long durationUs;
  public int firstPeriodIndex;
  public int lastPeriodIndex;
  public long positionInFirstPeriodUs;

  public TimelineWindow() {
    tag = UNSET_MANIFEST;
    mediaItem = PLACEHOLDER_TIMELINE;
  }

  /**
   * Asserts that isLive and a non-null liveConfiguration agree, throwing IllegalStateException if
   * they do not, then reports whether a configuration is present.
   */
  public boolean hasLiveConfiguration() {
    boolean live = isLive;
    boolean hasConfiguration;
    if (liveConfiguration != null) {
      hasConfiguration = true;
    } else {
      hasConfiguration = false;
    }

    Assertions.checkState(live == hasConfiguration);
    if (liveConfiguration != null) {
      hasConfiguration = true;
    } else {
      hasConfiguration = false;
    }

    return hasConfiguration;
  }

  public void set(Object tag, MediaItem mediaItem, long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, MediaItem.LiveConfiguration liveConfiguration, long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
    this.tag = tag;
    // A null item is replaced by the placeholder, but manifest is still read from the argument and
    // so becomes null.
    this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_TIMELINE;

    MediaItem.LocalConfiguration playbackProperties;
    Object manifest;
    if (mediaItem != null && (playbackProperties = mediaItem.localConfiguration) != null) {
      manifest = playbackProperties.tag;
    } else {
      manifest = null;
    }
    this.manifest = manifest;
    this.presentationStartTimeMs = presentationStartTimeMs;
    this.windowStartTimeMs = windowStartTimeMs;
    this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    // isLive is derived from the configuration, which keeps the check in hasLiveConfiguration true
    // after set.
    this.isLive = liveConfiguration != null;
    this.liveConfiguration = liveConfiguration;
    this.defaultPositionUs = defaultPositionUs;
    this.durationUs = durationUs;
    this.firstPeriodIndex = firstPeriodIndex;
    this.lastPeriodIndex = lastPeriodIndex;
    this.positionInFirstPeriodUs = positionInFirstPeriodUs;
    // A window filled by set is never a placeholder.
    this.isPlaceholder = false;

  }

  @Override
  public boolean equals(Object var1) {
    if (this == var1) {
      return true;
    } else if (var1 != null && TimelineWindow.class.equals(var1.getClass())) {
      TimelineWindow other = (TimelineWindow)var1;
      return Util.areEqual(this.tag, other.tag) && Util.areEqual(this.mediaItem, other.mediaItem) && Util.areEqual(this.liveConfiguration, other.liveConfiguration) && this.presentationStartTimeMs == other.presentationStartTimeMs && this.windowStartTimeMs == other.windowStartTimeMs && this.elapsedRealtimeEpochOffsetMs == other.elapsedRealtimeEpochOffsetMs && this.isSeekable == other.isSeekable && this.isDynamic == other.isDynamic && this.isPlaceholder == other.isPlaceholder && this.defaultPositionUs == other.defaultPositionUs && this.durationUs == other.durationUs && this.firstPeriodIndex == other.firstPeriodIndex && this.lastPeriodIndex == other.lastPeriodIndex && this.positionInFirstPeriodUs == other.positionInFirstPeriodUs;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // (tag hash + 217) * 31 continues a multiplier-31 chain seeded with 7, since 7 * 31 = 217; the
    // item step multiplies by 961, which is 31 * 31.
    int tagHash = (this.tag.hashCode() + 217) * 31;
    int itemHash = (this.mediaItem.hashCode() + tagHash) * 961;
    MediaItem.LiveConfiguration liveConfiguration = this.liveConfiguration;
    int liveHash = (itemHash + (liveConfiguration == null ? 0 : liveConfiguration.hashCode())) * 31;
    long presentationStartTimeMs = this.presentationStartTimeMs;
    long windowStartTimeMs = this.windowStartTimeMs;
    long elapsedRealtimeEpochOffsetMs = this.elapsedRealtimeEpochOffsetMs;
    // Each long is folded to an int as (int)(v ^ v >>> 32), the same fold Long.hashCode uses, so v
    // = 1L << 32 contributes 1; each boolean contributes 1 or 0.
    int timesHash = ((((((liveHash + (int)(presentationStartTimeMs ^ presentationStartTimeMs >>> 32)) * 31 + (int)(windowStartTimeMs ^ windowStartTimeMs >>> 32)) * 31 + (int)(elapsedRealtimeEpochOffsetMs ^ elapsedRealtimeEpochOffsetMs >>> 32)) * 31
            + (this.isSeekable ? 1 : 0)) * 31 + (this.isDynamic ? 1 : 0)) * 31 + (this.isPlaceholder ? 1 : 0)) * 31;
    long defaultPositionUs = this.defaultPositionUs;
    long durationUs = this.durationUs;
    int periodHash = ((((timesHash + (int)(defaultPositionUs ^ defaultPositionUs >>> 32)) * 31 + (int)(durationUs ^ durationUs >>> 32)) * 31 + this.firstPeriodIndex) * 31 + this.lastPeriodIndex) * 31;
    long positionInFirstPeriodUs = this.positionInFirstPeriodUs;
    return periodHash + (int)(positionInFirstPeriodUs ^ positionInFirstPeriodUs >>> 32);
  }

  static {
    // Builds the default MediaItem with an empty clipping configuration, empty stream keys and
    // subtitles, empty metadata, and a live configuration whose longs are -9223372036854775807 and
    // whose floats are -Float.MAX_VALUE.
    MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
    UnmodifiableIterator emptyCursor = ImmutableList.of().iterator();
    ImmutableList emptySeq = ImmutableList.of();
    List list = Collections.EMPTY_LIST;
    ImmutableList emptySubtitles = ImmutableList.of();
    MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
    Uri uri = Uri.EMPTY;
    // Uri.EMPTY is non-null, so the local configuration is always built.
    MediaItem.Builder itemBuilder = new MediaItem.Builder().setMediaId("com.google.android.exoplayer2.Timeline").setClippingConfiguration(builder.build());
    if (uri != null) {
      itemBuilder.setUri(uri).setStreamKeys(list).setSubtitleConfigurations(emptySubtitles);
    }
    PLACEHOLDER_TIMELINE = itemBuilder
            .setLiveConfiguration(new MediaItem.LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F))
            .setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(requestMetadata).build();
  }

}
