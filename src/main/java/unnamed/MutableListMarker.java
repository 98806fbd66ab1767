package unnamed;

/** Renamed kotlin.jvm.internal.markers.KMutableList: marks a list kotlin treats as mutable. */
public interface MutableListMarker extends kotlin.jvm.internal.markers.KMutableList {
}
