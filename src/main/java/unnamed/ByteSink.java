package unnamed;

/** Takes count bytes of data from offset on. */
public interface ByteSink {
    void write(int offset, int count, byte[] data);
}
