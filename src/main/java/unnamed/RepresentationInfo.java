package unnamed;

/** A representation whose segments a segment index lists. */
public class RepresentationInfo {
}
