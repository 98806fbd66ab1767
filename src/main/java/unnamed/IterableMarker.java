package unnamed;

/** Renamed kotlin.jvm.internal.markers.KMappedMarker: marks a read-only kotlin collection type. */
public interface IterableMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
