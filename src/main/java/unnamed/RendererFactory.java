/*
 * Callback that builds a list from a track-group index, group and support array.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

public interface RendererFactory {
    public ImmutableList createRenderer(int index, TrackGroup trackGroup, int[] supports);
}
