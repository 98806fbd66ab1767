package unnamed;

/**
 * Iterates over media chunks: next() moves to the following chunk and says whether there is one;
 * the times describe the current chunk.
 */
public interface ChunkIterator {

    boolean next();

    long getChunkStartTimeUs();

    long getChunkEndTimeUs();
}
