package unnamed;

/** Reads the elements of an EBML stream (VarIntReader). */
public interface ElementReader {
}
