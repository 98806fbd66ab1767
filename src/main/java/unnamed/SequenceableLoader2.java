/*
 * Declares a loader that reports buffered and next-load positions and can be asked to load further
 * or re-evaluate its buffer.
 */
package unnamed;

public interface SequenceableLoader2 {

  boolean continueLoading(long positionUs);

  long getBufferedPositionUs();

  long getNextLoadPositionUs();

  boolean isLoading();

  void reevaluateBuffer(long positionUs);
}
