package unnamed;

/** The first adapter of an AdapterPair. */
public interface FirstAdapter {
}
