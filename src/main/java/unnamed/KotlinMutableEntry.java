package unnamed;

/** Renamed kotlin.jvm.internal.markers.KMutableMap.Entry: marks an entry kotlin treats as mutable. */
public interface KotlinMutableEntry extends kotlin.jvm.internal.markers.KMutableMap.Entry {
}
