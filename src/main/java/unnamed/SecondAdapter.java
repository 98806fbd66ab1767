package unnamed;

/** The second adapter of an AdapterPair. */
public interface SecondAdapter {
}
