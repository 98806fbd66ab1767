package unnamed;

/** Marker values; END_OF_CHAIN stands where an ordered set's link has no neighbour. */
public enum Symbols {
    END_OF_CHAIN
}
