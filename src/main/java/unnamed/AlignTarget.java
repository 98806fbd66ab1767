package unnamed;

/** What an alignment places content in. */
public class AlignTarget {
}
