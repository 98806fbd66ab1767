package unnamed;

/** A track row of a track selection view. */
public class TrackEntry {
}
