package unnamed;

/** Renamed kotlin.Function: the marker every kotlin function type extends. */
public interface BaseMarker extends kotlin.Function<Object> {
}
