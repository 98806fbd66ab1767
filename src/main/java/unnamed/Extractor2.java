/*
 * Declares a reader that checks ExtractorInput3 data, writes to an ExtractorOutput2 and can be
 * repositioned; by default it reports no sniff failure details.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface Extractor2 {

  boolean sniff(ExtractorInput3 input);

  void init(ExtractorOutput2 output);

  int read(ExtractorInput3 input, PositionHolder seekPosition) throws IOException;

  void seek(long position, long timeUs);

  void release();

  default List getSniffFailureDetails() {
    return RegularImmutableList.EMPTY;
  }
}
