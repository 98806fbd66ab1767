package unnamed

import android.os.Bundle
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.source.TrackGroupArray

/** What a [ValueMapper] makes from a bundle. */
interface BundleResult

/** Makes a value from the bundle it was saved to. */
fun interface ValueMapper {
    fun fromBundle(bundle: Bundle): BundleResult
}

/** media3's TrackGroup of the given id and formats ([trackCount] of them). */
class TrackInfo(id: String, formats: Array<Rating>) : BundleResult {
    @JvmField val group = TrackGroup(id, *Array(formats.size) { formats[it].format })
    @JvmField val trackCount = group.length

    companion object {
        @JvmField val CREATOR: ValueMapper = SwitchDispatcher(1)
    }
}

/** media3's TrackGroupArray of the given groups. */
class TrackList(vararg groups: TrackInfo) : BundleResult {
    @JvmField val groups = TrackGroupArray(*Array(groups.size) { groups[it].group })
}

/** media3's TrackSelectionOverride: the tracks of a group that are selected. */
class TrackBundle(info: TrackInfo, trackIndices: List<Int>) : BundleResult {
    @JvmField val override = TrackSelectionOverride(info.group, trackIndices)
}

/** media3's Tracks.Group: a group with its adaptive support and each track's support and selection. */
class TrackStream(info: TrackInfo, adaptiveSupported: Boolean, trackSupport: IntArray, trackSelected: BooleanArray) : BundleResult {
    @JvmField val group = Tracks.Group(info.group, adaptiveSupported, trackSupport, trackSelected)
}
