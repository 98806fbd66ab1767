package unnamed;

/** A marker set on a metadata state (a type only). */
public final class StateMarker {
}
