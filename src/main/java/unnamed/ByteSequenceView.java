package unnamed;

/**
 * Read-only view of a byte sequence: its length and the byte at an index.
 */
public interface ByteSequenceView {

    byte byteAt(int index);

    int size();
}
